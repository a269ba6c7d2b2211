/*
 * Declares an empty abstract class with no fields or methods.
 */
package uy.com.fennera.fabrica;

public abstract class Fabrica {

}
