/*
 * Writes a one-line file and checks what getCIramdom returns. A 7- or 8-digit number comes back
 * quoted and right-padded with blanks to 12 characters, a 6-digit one is prefixed with
 * CedulaConError, and a missing file gives null.
 */
package uy.com.fennera.util;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertNull;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.testng.annotations.Test;

public class ObtenerCedulasValidasTest {

    /**
     * Each call writes its own temp file, so its single line is the only value getCIramdom can
     * pick.
     */
    private static String cedulaDeArchivoCon(String linea) throws IOException {
        Path archivo = Files.createTempFile("cedulas", ".txt");
        Files.writeString(archivo, linea + "\n");
        archivo.toFile().deleteOnExit();
        return new ObtenerCedulasValidas(archivo.toString()).getCIramdom();
    }

    @Test
    public void rellenaYEntrecomillaSieteYOchoDigitos() throws IOException {
        assertEquals(cedulaDeArchivoCon("1234567"), "\"1234567     \"");
        assertEquals(cedulaDeArchivoCon("12345678"), "\"12345678    \"");
        assertEquals(cedulaDeArchivoCon("123456"), "CedulaConError123456");
        assertNull(new ObtenerCedulasValidas("no/existe.txt").getCIramdom());
    }
}
