/*
 * Adds no members, so it behaves exactly like ConexionSQLServer2008.
 */
package uy.com.fennera.baseDeDatos;

public class ConexionSQLServer2008BaseParaConfiguracionDeEjecucion extends ConexionSQLServer2008
{
}
