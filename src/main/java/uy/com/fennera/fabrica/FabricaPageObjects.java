/*
 * Abstract base whose constructor copies the Aplicacion.nombre property into a static field that
 * all subclasses share.
 */
package uy.com.fennera.fabrica;

import uy.com.fennera.util.PropertiesHandler;

public abstract class FabricaPageObjects {

    protected static String sut;

    public FabricaPageObjects() {
        sut = PropertiesHandler.getInstance().getValue("Aplicacion.nombre");
    }

}
