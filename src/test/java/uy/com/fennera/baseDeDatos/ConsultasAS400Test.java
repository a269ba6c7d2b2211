/*
 * Checks ConsultasAS400 with the shared AS400 parameters. truncateSQL should cut 3.14159 to 3.14
 * on the server. esDiaHabil should follow the FHABIL flag in FST028 and treat a date missing from
 * the table as not a business day.
 */
package uy.com.fennera.baseDeDatos;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;

import java.sql.SQLException;

import org.testng.annotations.Test;

public class ConsultasAS400Test
{
	@Test
	public void redondeaEnElServidorYDiceSiEsDiaHabil() throws SQLException
	{
		String[] p = ConexionAS400Test.PARAMETROS;
		ConsultasAS400 consultas = ConsultasAS400.getInstance(p[0], p[1], p[2], p[3], p[4], p[5]);
		assertEquals(consultas.truncateSQL(3.14159), 3.14);

		ConexionAS400.getInstance().ejecutarUpdate("INSERT INTO FST028 (FFECHA, FHABIL) VALUES ('20260105', 'S'), ('20260106', 'N')");
		assertTrue(consultas.esDiaHabil("20260105"));
		assertFalse(consultas.esDiaHabil("20260106"));
		assertFalse(consultas.esDiaHabil("20260107"));
	}
}
