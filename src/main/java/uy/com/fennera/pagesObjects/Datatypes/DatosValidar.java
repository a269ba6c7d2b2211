package uy.com.fennera.pagesObjects.Datatypes;

/**
 * Base for expected data compared through equalsDatosReducidos.
 */
public abstract class DatosValidar {

    /**
     * Cada subclase debe codificar un equals personalizado que compare solo los
     * datos a verificar. Cuando un equals de una subclase usa
     * super.equalsDatosReducidos(o), a la clase genérica ya le llegan datos
     * parciales a verificar
     *
     * @param o
     * @return boolean
     */
    public abstract boolean equalsDatosReducidos(Object o);

}
