/*
 * Exercises ConexionSQLServer2008 in two ways. The first test creates a table and a procedure
 * alias bound to marcarEjecutado, calls the alias through ejecutarSP, reads the changed row back
 * with consultar and closes the connection. The second test checks the IN and NOT IN fragments
 * that formarStringIn and formarStringNotIn build from a set, with no connection opened.
 */
package uy.com.fennera.baseDeDatos;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertNull;
import static org.testng.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.testng.annotations.Test;

public class ConexionSQLServer2008Test
{
	/** Procedimiento que el test crea en la base del sustituto. */
	public static void marcarEjecutado(Connection conn, int id) throws SQLException
	{
		conn.createStatement().executeUpdate("UPDATE EJECUCION SET ESTADO = 'EJECUTADO' WHERE ID = " + id);
	}

	@Test
	public void consultaActualizaCorreUnSPYCierra() throws SQLException
	{
		ConexionSQLServer2008 conexion = new ConexionSQLServer2008BaseParaConfiguracionDeEjecucion();
		conexion.conectar("sa", "clave", "Configuracion", "localhost");
		conexion.ejecutarUpdateInsert("CREATE TABLE EJECUCION (ID INT PRIMARY KEY, ESTADO VARCHAR(10))");
		conexion.ejecutarUpdateInsert("INSERT INTO EJECUCION VALUES (1, 'PENDIENTE')");
		// The alias makes the static marcarEjecutado callable as MARCAR_EJECUTADO, so calling it
		// with 1 moves row 1 from PENDIENTE to EJECUTADO.
		conexion.ejecutarUpdateInsert("CREATE ALIAS MARCAR_EJECUTADO FOR '" + getClass().getName() + ".marcarEjecutado'");
		conexion.ejecutarSP("{call MARCAR_EJECUTADO(1)}");

		ResultSet rs = conexion.consultar("SELECT ESTADO FROM EJECUCION WHERE ID = 1");
		assertTrue(rs.next());
		assertEquals(rs.getString(1), "EJECUTADO");
		// consultar is expected to return null, not throw, when the table does not exist.
		assertNull(conexion.consultar("SELECT * FROM NO_EXISTE"));

		conexion.cerrar();
		assertTrue(conexion.conn.isClosed());
	}

	@Test
	public void formaListasInYNotIn()
	{
		ConexionSQLServer2008 conexion = new ConexionSQLServer2008();
		assertEquals(conexion.formarStringIn(Collections.singleton("a")), " in ('a')");
		Set<String> varios = new LinkedHashSet<String>(List.of("a", "b", "c"));
		assertEquals(conexion.formarStringIn(varios), " in ('a','b','c')");
		assertEquals(conexion.formarStringNotIn(varios), " not in ('a','b','c')");
		// An empty set yields an empty string rather than " in ()".
		assertEquals(conexion.formarStringIn(Collections.<String>emptySet()), "");
	}
}
