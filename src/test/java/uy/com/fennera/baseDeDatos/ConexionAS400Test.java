/*
 * Tests ConexionAS400 against the AS400 URL on localhost. ejecutarUpdate should commit a good
 * insert, so a second, independent connection can see it. A failing insert should leave the
 * committed row untouched and put the connection back in auto-commit. PARAMETROS is shared with
 * ConsultasAS400Test, so both tests get the same singleton.
 */
package uy.com.fennera.baseDeDatos;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertSame;
import static org.testng.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.testng.annotations.Test;

public class ConexionAS400Test
{
	static final String[] PARAMETROS = { "usuario", "clave", "AS400", "localhost", "BT2TST_CP", "BT2TST_CP" };

	static ConexionAS400 conexion()
	{
		return ConexionAS400.getInstance(PARAMETROS[0], PARAMETROS[1], PARAMETROS[2], PARAMETROS[3], PARAMETROS[4], PARAMETROS[5]);
	}

	@Test
	public void ejecutarUpdateConfirmaYSiFallaDeshaceYVuelveAAutoCommit() throws SQLException
	{
		ConexionAS400 conexion = conexion();
		conexion.conectar();
		assertSame(ConexionAS400.getInstance(), conexion);

		conexion.ejecutarUpdate("INSERT INTO FST028 (FFECHA, FHABIL) VALUES ('20250101', 'N')");
		assertEquals(filasEnOtraConexion(), 1);

		// The repeated FFECHA '20250101' is expected to make this insert fail, so the count of 'N'
		// rows must stay at 1.
		conexion.ejecutarUpdate("INSERT INTO FST028 (FFECHA, FHABIL) VALUES ('20250101', 'S')");
		assertTrue(conexion.getConn().getAutoCommit());
		assertEquals(filasEnOtraConexion(), 1);
	}

	private int filasEnOtraConexion() throws SQLException
	{
		// A separate connection counts only committed rows, which is how the test tells that
		// ejecutarUpdate committed.
		try (Connection otra = DriverManager.getConnection("jdbc:as400://localhost;naming=system", PARAMETROS[0], PARAMETROS[1]))
		{
			ResultSet rs = otra.createStatement().executeQuery("SELECT COUNT(*) FROM FST028 WHERE FFECHA = '20250101' AND FHABIL = 'N'");
			rs.next();
			return rs.getInt(1);
		}
	}
}
