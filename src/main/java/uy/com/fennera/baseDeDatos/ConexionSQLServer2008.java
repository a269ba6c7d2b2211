/*
 * Wraps a SQL Server JDBC connection on port 1433 that conectar opens, plus one shared Statement
 * used by consultar, ejecutarUpdateInsert and ejecutarSP. Each of these methods logs an
 * SQLException and carries on, so a failed query returns null and a failed update shows the caller
 * nothing. conectar must succeed first, because the other methods dereference stm. The class also
 * builds quoted IN and NOT IN lists from sets of strings.
 */
package uy.com.fennera.baseDeDatos;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.Set;

public class ConexionSQLServer2008
{
	private String user;
	private String password;
	protected String db;
	protected String server;
	protected String url;

	protected Connection conn = null;
	protected Statement stm;

	public void conectar(String dbUser, String dbPass, String dbName, String server)
	{
		try
		{
			this.user = dbUser;
			this.password = dbPass;
			this.db = dbName;
			this.server = server;
			this.url = "jdbc:sqlserver://" + server + ":1433;databaseName=" + dbName;
			// Loading the class by name registers the driver with DriverManager; a missing driver
			// jar lands in the ClassNotFoundException branch and leaves conn null.
			Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");

			conn = DriverManager.getConnection(url, user, password);
			if (conn != null)
			{
				System.out.println("CONEXIÓN A BASE DE DATOS SQLServer  Server:" + this.server + " | Name:" + this.db + " | Usuario:" + this.user + " | Pass:****" + " ... OK\n");
				stm = conn.createStatement();
			}
		}
		catch (SQLException ex)
		{
			System.err.println("CONEXIÓN A BASE DE DATOS SQLServer  Server:" + this.server + " | Name:" + this.db + " | Usuario:" + this.user + " | Pass:****" + " ... ERROR\n" + "  --  " + ex.getMessage() + "\n");
		}
		catch (ClassNotFoundException ex)
		{
			System.err.println(ex);
			ex.printStackTrace();
		}
	}

	public ResultSet consultar(String consulta)
	{
		ResultSet rs = null;
		try
		{
			// All queries share stm, and running another statement on it closes this ResultSet, so
			// its rows must be read before the next call.
			rs = this.stm.executeQuery(consulta);
		}
		catch (SQLException ex)
		{
			System.err.println("Ocurrió un error al ejecutar una CONSULTA en SQLServer: " + consulta);
			ex.printStackTrace();
		}
		return rs;
	}
	
	public void ejecutarUpdateInsert(String update)
	{
		try
		{
			this.stm.executeUpdate(update);
		}
		catch (SQLException ex)
		{
			System.err.println("Ocurrió un error al ejecutar un UPDATE en SQLServer: " + update);
			ex.printStackTrace();
		}
	}
	
	public void ejecutarSP(String consulta)
	{
		try
		{
			this.stm.execute(consulta);
		}
		catch (SQLException ex)
		{
			System.err.println("Ocurrió un error al ejecutar un SP en SQLServer: " + consulta);
			ex.printStackTrace();
		}
	}
	
	public void cerrar() throws SQLException
	{
		if (this.conn != null)
		{
			this.conn.close();
		}
	}
	
	
	
	public String formarStringNotIn(Set<String> datos)
	{
		return formarStringInNotIn(" not in ", datos);
	}
	
	public String formarStringIn(Set<String> datos)
	{
		return formarStringInNotIn(" in ", datos);
	}
	

	/**
	 * Builds text such as " in ('a','b','c')". For a set of size 3, the loop runs while i < 3 (i
	 * goes 1, 2, 3) and adds the first two values, each followed by a comma, and the last value is
	 * appended after the loop without one. A set of size 1 skips the loop, and an empty set
	 * returns an empty string.
	 */
	private String formarStringInNotIn(String inNotIn, Set<String> datos)
	{
		String res = "";
		int i=1;
		Iterator<String> it = datos.iterator();
		if (!datos.isEmpty())
		{
			res = inNotIn+"(";
			if (datos.size() > 1)
				while (it.hasNext() && i < datos.size())
				{
					i++;
					res += "'" + it.next() + "',";
				}
			res += "'" + it.next() + "'";
			res += ")";
		}
		return res;
	}
	
	
}
