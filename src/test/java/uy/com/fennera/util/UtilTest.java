/*
 * Covers the amount formatting in Util, its random decimals, accent removal and map-entry
 * comparison. Amounts are expected as 13 zero-padded integer digits, a dot and two decimals.
 */
package uy.com.fennera.util;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import java.util.Map;

import org.testng.annotations.Test;

public class UtilTest {

    @Test
    public void importesConDecimalesYRelleno() {
        // "12.5" gains a trailing zero and 11 leading zeros, giving 0000000000012.50.
        assertEquals(Util.corregirFormatoImporte("12.5"), "0000000000012.50");
        assertEquals(Util.corregirFormatoImporte("12"), "0000000000012.00");
        assertEquals(Util.corregirFormatoImporte("1234567890123.45"), "1234567890123.45");
        assertEquals(Util.quitarDecimalesSaldo("1234.56"), 1234);
        assertTrue(Util.obtenerImporteConFormatoCorrectoYDecimales("150").matches("0000000000150\\.\\d\\d"));
        double decimales = Util.getDecimalesRandom();
        assertTrue(decimales >= 0 && decimales < 1);
    }

    @Test
    public void modificarDatoMantieneLargoBlancosYComillas() throws Exception {
        // The random part is often shorter than the field, and its filler goes before the blanks.
        for (int i = 0; i < 100; i++) {
            // The result is random, so it is checked 100 times to make a wrong length or a
            // misplaced blank likely to show up.
            String modificado = Util.modificarDatoConSubstringAleatorio("\"1234567     \"");
            assertTrue(modificado.matches("\"\\d{7}     \""), modificado);
        }
        String modificado = Util.modificarDatoConSubstringAleatorio("12345678");
        // Without quotes or blanks, the first five digits are expected to stay and only the last
        // three to change.
        assertTrue(modificado.matches("12345\\d{3}"), modificado);
    }

    @Test
    public void tildes() {
        assertEquals(Util.removerTildes("canción ñandú"), "cancion nandu");
        assertTrue(Util.igualStringSinTenerEnCuentaTildes("Línea", "Linea"));
        assertFalse(Util.igualStringSinTenerEnCuentaTildes("Línea", "Lineas"));
    }

    @Test
    public void igualesMapsComparaClaveYValor() {
        // The result is true only when both key and value match.
        assertTrue(Util.igualesMaps(Map.entry("a", "1"), Map.entry("a", "1")));
        assertFalse(Util.igualesMaps(Map.entry("a", "1"), Map.entry("a", "2")));
        assertFalse(Util.igualesMaps(Map.entry("a", "1"), Map.entry("b", "1")));
    }
}
