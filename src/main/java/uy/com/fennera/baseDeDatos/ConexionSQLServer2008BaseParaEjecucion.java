/*
 * Abstract subclass with no members; only its concrete subclasses can be instantiated.
 */
package uy.com.fennera.baseDeDatos;

public abstract class ConexionSQLServer2008BaseParaEjecucion extends ConexionSQLServer2008
{
}
