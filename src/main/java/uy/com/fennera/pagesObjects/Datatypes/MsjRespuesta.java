/*
 * Empty abstract root type that the response message classes extend.
 */
package uy.com.fennera.pagesObjects.Datatypes;

public abstract class MsjRespuesta {
}
