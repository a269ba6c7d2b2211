/*
 * Empty abstract base type with no fields or methods to inherit.
 */
package uy.com.fennera.util.ControladoresArchivos;

public abstract class FileManager {
}
