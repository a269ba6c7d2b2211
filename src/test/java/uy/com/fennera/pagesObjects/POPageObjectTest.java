/*
 * Drives the title and alert helpers of POPageObject through HtmlUnitDriver on a temporary HTML
 * page whose button raises an alert. PaginaDePrueba only sets the inherited seleniumDriver field.
 * The page is loaded once for the class, so both tests share it. Each test leaves no alert open,
 * so they can run in either order.
 */
package uy.com.fennera.pagesObjects;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertNull;
import static org.testng.Assert.assertThrows;
import static org.testng.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.openqa.selenium.By;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;
import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

public class POPageObjectTest {

    static class PaginaDePrueba extends POPageObject {
        PaginaDePrueba(WebDriver driver) {
            seleniumDriver = driver;
        }
    }

    private WebDriver driver;
    private PaginaDePrueba pagina;

    @BeforeClass
    public void abrirPagina() throws IOException {
        Path html = Files.createTempFile("pagina", ".html");
        Files.writeString(html, "<html><head><title>Pagina de prueba</title></head><body>"
                + "<button id=\"confirmar\" onclick=\"alert('Operacion confirmada')\">Confirmar</button></body></html>");
        html.toFile().deleteOnExit();
        // true turns on JavaScript, which the button's onclick alert needs.
        driver = new HtmlUnitDriver(true);
        driver.get(html.toUri().toString());
        pagina = new PaginaDePrueba(driver);
    }

    @AfterClass
    public void cerrar() {
        driver.quit();
    }

    @Test
    public void leeTituloYAceptaOCancelaLaAlerta() {
        assertEquals(pagina.obtenerTituloDeLaPagina(), "Pagina de prueba");
        assertFalse(pagina.seMostroMensajeAlerta());

        driver.findElement(By.id("confirmar")).click();
        assertTrue(pagina.seMostroMensajeAlerta());
        // Accepting returns the alert text and dismisses the alert, so the check that follows
        // finds none.
        assertEquals(pagina.obtenerTextoDeMensajeDeAlertaYAceptar(), "Operacion confirmada");
        assertFalse(pagina.seMostroMensajeAlerta());

        driver.findElement(By.id("confirmar")).click();
        assertEquals(pagina.obtenerTextoDeMensajeDeAlertaYCancelar(), "Operacion confirmada");
        assertFalse(pagina.seMostroMensajeAlerta());
    }

    @Test
    public void sinAlertaAceptarFallaYCancelarDaNull() {
        assertThrows(NoAlertPresentException.class, pagina::obtenerTextoDeMensajeDeAlertaYAceptar);
        // Cancel is expected to absorb the missing alert and return null, while accept lets
        // NoAlertPresentException through.
        assertNull(pagina.obtenerTextoDeMensajeDeAlertaYCancelar());
    }
}
