/*
 * Loads app.properties from the working directory and compares it with the values
 * PropertiesHandler and FabricaPageObjects expose. It then checks that setValue changes UI.Path in
 * memory while the file keeps the old value. The finally block restores UI.Path, because
 * getInstance returns the shared handler that other tests also read.
 */
package uy.com.fennera.util;

import static org.testng.Assert.assertEquals;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.testng.annotations.Test;

import uy.com.fennera.fabrica.FabricaPageObjects;

public class PropertiesHandlerTest {

    /**
     * FabricaDePrueba exists only to read the inherited sut field.
     */
    static class FabricaDePrueba extends FabricaPageObjects {
        String getSut() {
            return sut;
        }
    }

    @Test
    public void leeAppPropertiesYSetValueSoloCambiaLaMemoria() throws IOException {
        Properties archivo = new Properties();
        try (FileInputStream entrada = new FileInputStream("app.properties")) {
            archivo.load(entrada);
        }
        PropertiesHandler handler = PropertiesHandler.getInstance();
        assertEquals(handler.getDataPath(), archivo.getProperty("Data.Path"));
        assertEquals(new FabricaDePrueba().getSut(), archivo.getProperty("Aplicacion.nombre"));

        String original = handler.getUIPath();
        handler.setValue("UI.Path", "otra/ruta");
        try {
            assertEquals(handler.getUIPath(), "otra/ruta");
            Properties releido = new Properties();
            try (FileInputStream entrada = new FileInputStream("app.properties")) {
                releido.load(entrada);
            }
            assertEquals(releido.getProperty("UI.Path"), original);
        } finally {
            handler.setValue("UI.Path", original);
        }
    }
}
