/*
 * Checks that MsjRespuestaGenerico equality and hash code depend only on the message text. equals
 * must be false for null and for a plain String holding the same text.
 */
package uy.com.fennera.pagesObjects.Datatypes;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertNotEquals;

import org.testng.annotations.Test;

public class MsjRespuestaGenericoTest {

    @Test
    public void comparaSoloElTexto() {
        MsjRespuestaGenerico esperado = new MsjRespuestaGenerico("Operacion exitosa");
        MsjRespuestaGenerico obtenido = new MsjRespuestaGenerico("Operacion exitosa");
        assertEquals(obtenido, esperado);
        assertEquals(obtenido.hashCode(), esperado.hashCode());
        assertNotEquals(new MsjRespuestaGenerico("Operacion rechazada"), esperado);
        assertFalse(esperado.equals(null));
        assertFalse(esperado.equals("Operacion exitosa"));
    }
}
