/*
 * Runs helper queries on the AS400 through the ConexionAS400 singleton, which its constructor gets
 * and connects. Its own singleton, instanceSuper, is protected so subclasses can share it; the
 * parameterized getInstance creates it once and the no-argument form throws until then.
 * truncateSQL has the database round a number, and esDiaHabil checks a date against table fst028.
 */
package uy.com.fennera.baseDeDatos;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class ConsultasAS400
{
	protected static ConsultasAS400	instanceSuper = null;
	protected ConexionAS400 as400;

	protected ConsultasAS400()
	{

	}
	
	public static ConsultasAS400 getInstance(String dbUser, String dbPass, String dbName, String server, String DBbbvaNetLibAS400, String DBCoreLibAS400)
	{
		if (instanceSuper == null){	
			instanceSuper = new ConsultasAS400(dbUser, dbPass, dbName, server, DBbbvaNetLibAS400, DBCoreLibAS400);
		}
		return instanceSuper;
	}
	
	public static ConsultasAS400 getInstance()
	{
		if (instanceSuper == null){	
			throw new ExceptionInInitializerError("Falta ejecutar getInstance() con parametros de conexión a la base.\nVer getInstance con parametros");
		}
		return instanceSuper;
	}
		
	/**
	 * Public, so direct construction bypasses instanceSuper; every instance still shares the one
	 * ConexionAS400 and calls conectar on it again.
	 */
	public ConsultasAS400(String dbUser, String dbPass, String dbName, String server, String DBbbvaNetLibAS400, String DBCoreLibAS400)
	{
		this.as400 = ConexionAS400.getInstance(dbUser, dbPass, dbName, server, DBbbvaNetLibAS400, DBCoreLibAS400);
		this.as400.conectar();
	}

	/**
	 * Closing here closes the shared ConexionAS400 connection, which every other holder of that
	 * singleton also uses.
	 */
	@Override
	protected void finalize() throws Throwable{
		super.finalize();
		this.as400.cerrar();
	}
	
	// ######### METODOS COMUNES ############
	public double truncateSQL(double x) throws SQLException
	{
		// Rounds to 2 decimals and casts to DECIMAL(12,2), so 3.14159 comes back as 3.14;
		// SYSIBM/SYSDUMMY1 has one row, so exactly one value is returned.
		String consulta = "SELECT decimal(ROUND(" +Double.toString(x) +",2),12,2)"+
						  " FROM SYSIBM/SYSDUMMY1";
		// Stays 0.00 if the query returns no row.
		double resultado = 0.00;
		ResultSet rs = as400.getStm().executeQuery(consulta);
		if(rs.next())
			resultado = rs.getDouble(1);
		return resultado;
	}
	public boolean esDiaHabil(String fecha) throws SQLException
	{
		// Only rows marked FHABIL='S' count, so a date missing from fst028 is treated as not a
		// working day; fecha is compared as a string.
		String consulta= "select * from fst028 where ffecha = ? and FHABIL='S'";
		try (PreparedStatement ps = as400.getConn().prepareStatement(consulta))
		{
			ps.setString(1, fecha);
			ResultSet rs = ps.executeQuery();
			// True when at least one matching row exists; closing the statement in
			// try-with-resources also closes this ResultSet.
			return rs.next();
		}
	}
	
}
