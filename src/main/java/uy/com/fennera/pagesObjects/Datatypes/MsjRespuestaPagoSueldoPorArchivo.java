package uy.com.fennera.pagesObjects.Datatypes;

/**
 * Abstract and empty, so it can only be subclassed.
 */
public abstract class MsjRespuestaPagoSueldoPorArchivo extends MsjRespuesta{

}
