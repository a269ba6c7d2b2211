/*
 * Builds a parameter XML with root params, suites keyed by package name, tests keyed by simple
 * class name and methods keyed by name, then checks which layers cargarParametros merges. The
 * expected maps show that suite, test and method params override root ones with the same id. A
 * root "raiz" placed after the suite still replaces the earlier "raiz" value.
 */
package uy.com.fennera.util;

import static org.testng.Assert.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

public class DataHandlerTest {

    private String xml;

    @BeforeClass
    public void escribirXml() throws IOException {
        Path archivo = Files.createTempFile("parametros", ".xml");
        Files.writeString(archivo, "<parametros>"
                + "<param id=\"raiz\">r</param><param id=\"comun\">raiz</param>"
                + "<suite name=\"otro.paquete\"><param id=\"otra\">x</param></suite>"
                + "<suite name=\"uy.com.fennera.util\"><param id=\"suite\">s</param><param id=\"comun\">suite</param>"
                + "<test className=\"Otra\"><param id=\"otra\">x</param></test>"
                + "<test className=\"DataHandlerTest\"><param id=\"comun\">test</param>"
                + "<method name=\"metodo\"><param id=\"comun\">metodo</param></method></test></suite>"
                + "<param id=\"raiz\">r tardio</param></parametros>");
        archivo.toFile().deleteOnExit();
        xml = archivo.toString();
    }

    @Test
    public void juntaRaizSuiteTestYMetodoYElUltimoIdGana() {
        assertEquals(DataHandler.cargarParametros(DataHandlerTest.class, xml),
                Map.of("raiz", "r tardio", "suite", "s", "comun", "test"));
        assertEquals(DataHandler.cargarParametros(xml, "uy.com.fennera.util", "DataHandlerTest", "metodo"),
                Map.of("raiz", "r tardio", "suite", "s", "comun", "metodo"));
        assertEquals(DataHandler.cargarParametros(xml, "otro.paquete", "DataHandlerTest"),
                Map.of("raiz", "r tardio", "comun", "raiz", "otra", "x"));
    }
}
