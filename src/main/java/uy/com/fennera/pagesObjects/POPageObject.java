/*
 * Base for page objects that share a protected WebDriver; its methods read and then accept or
 * dismiss the browser's JavaScript alert, or read the page title. The driver is not assigned here,
 * so a subclass must set it before any method is called.
 */
package uy.com.fennera.pagesObjects;

import org.openqa.selenium.Alert;
import org.openqa.selenium.WebDriver;
import org.testng.Reporter;

/**
 *
 * Clase comun a todos los POs.
 *
 */
public abstract class POPageObject {

    protected WebDriver seleniumDriver;

    /**
     * Returns the alert text and then accepts the alert. If no alert is open, the failure is
     * logged to the TestNG report and rethrown to the caller.
     */
    public String obtenerTextoDeMensajeDeAlertaYAceptar() {
        String res = null;
        try {
            Alert myAlert = seleniumDriver.switchTo().alert();
            res = myAlert.getText();
            myAlert.accept();
        } catch (Exception e) {
            Reporter.log("<p>No se encontró ventana de Alerta para obtener su texto");
            throw e;
        }
        return res;

    }

    /**
     * Unlike the accepting variant, a missing alert is logged and swallowed, so the caller gets
     * null instead of an exception.
     */
    public String obtenerTextoDeMensajeDeAlertaYCancelar() {
        Alert myAlert;
        String res = null;

        try {
            myAlert = seleniumDriver.switchTo().alert();
            res=myAlert.getText();
            myAlert.dismiss();
        } catch (Exception e) {
            Reporter.log("<p>No se encontró ventana de Alerta para obtener su texto");
            e.printStackTrace();
        }
        return res;

    }

    /**
     * Only probes for an alert by switching to it, leaving it open. Any exception is read as no
     * alert being shown.
     */
    public boolean seMostroMensajeAlerta() {
        boolean res = false;
        try {

            seleniumDriver.switchTo().alert();
            res = true;
        } catch (Exception e) {

            res = false;
        }
        return res;

    }

    public String obtenerTituloDeLaPagina() {

        return seleniumDriver.getTitle();
    }

}
