/*
 * Holds one process-wide JDBC connection to an AS400 system through the IBM Toolbox driver. The
 * parameterized getInstance creates the instance once and stores the settings; later calls return
 * it unchanged, and the no-argument getInstance throws until that first call has happened.
 * conectar must run before getConn, getStm or ejecutarUpdate are useful, since it opens the
 * connection and creates the plain Statement. The two library names are only stored and exposed
 * through getters and setters.
 */
package uy.com.fennera.baseDeDatos;

import com.ibm.as400.access.AS400JDBCDriver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

public class ConexionAS400
{
	private String user;
	private String password;
	private String server;
	private String name;
	private String url;
	
	private Connection conn = null;
	private Statement stm;
	private String DBbbvaNetLibAS400;
	private String DBCoreLibAS400; 
	
	/**
	 * Created lazily by the parameterized getInstance and never reset, so the first caller's
	 * settings last for the lifetime of the JVM.
	 */
	private static ConexionAS400	instance = null;
	
	private ConexionAS400()
	{
	}	
	
	public static ConexionAS400 getInstance(String dbUser, String dbPass, String dbName, String server, String DBbbvaNetLibAS400, String DBCoreLibAS400)
	{
		if (instance == null){	
			instance = new ConexionAS400(dbUser, dbPass, dbName, server, DBbbvaNetLibAS400, DBCoreLibAS400);
		}
		return instance;
	}
	
	public static ConexionAS400 getInstance()
	{
		if (instance == null){	
			// Lets callers reach the existing connection without its settings, and fails at once
			// if no instance has been created yet.
			throw new ExceptionInInitializerError("Falta ejecutar getInstance() con parametros de conexión a la base.\nVer getInstance con parametros");
		}
		return instance;
	}

	private ConexionAS400(String dbUser, String dbPass, String dbName, String server, String DBbbvaNetLibAS400, String DBCoreLibAS400)
	{
		this.user = dbUser;
		this.password = dbPass;
		this.server = server;
		this.name = dbName;
		this.DBbbvaNetLibAS400 = DBbbvaNetLibAS400;
		this.DBCoreLibAS400 = DBCoreLibAS400;
		// naming=system makes SQL use LIBRARY/OBJECT names; extended dynamic with the package
		// settings has the driver keep prepared statements in a server-side SQL package.
		this.url = "jdbc:as400://" + server + ";prompt=false;naming=system;extended dynamic=true; package=EMPack; package library=QGPL;";
	}

	public void conectar()
	{
		try
		{
			DriverManager.registerDriver(new AS400JDBCDriver());

			// On SQLException the error is printed and swallowed, leaving conn as it was (null on
			// a first attempt), so callers only notice when they use getConn().
			conn = DriverManager.getConnection(url, user, password);
			if (conn != null)
			{
				System.out.println("CONEXIÓN A BASE DE DATOS AS400  Server:" + this.server + " | Name:" + this.name + " | Usuario:" + this.user + " | Pass:****" + " ... OK\n");
				// stm is created only when the connection succeeds, so getStm returns null until
				// then.
				stm = conn.createStatement();
			}
		}
		catch (SQLException ex)
		{
            System.err.println("CONEXIÓN A BASE DE DATOS AS400  Server:" + this.server + " | Name:" + this.name + " | Usuario:" + this.user + " | Pass:****" + " ... ERROR\n"+
            					"  --  "+ ex.getMessage() + "\n");
		}
	}

	public void cerrar() throws SQLException
	{

		if (conn != null)
		{
			conn.close();

		}

	}

	public String getDBCoreLibAS400()
	{
		return DBCoreLibAS400;
	}

	public void setDBCoreLibAS400(String DBCoreLibAS400)
	{
		this.DBCoreLibAS400 = DBCoreLibAS400;
	}

	public String getDBbbvaNetLibAS400()
	{
		return DBbbvaNetLibAS400;
	}

	public void setDBbbvaNetLibAS400(String DBbbvaNetLibAS400)
	{
		this.DBbbvaNetLibAS400 = DBbbvaNetLibAS400;
	}

	public Connection getConn()
	{
		return conn;
	}

	public Statement getStm()
	{
		return stm;
	}
	
	/**
	 * Runs one statement as its own transaction: autocommit is turned off, the statement is
	 * executed and then committed. On SQLException it logs the error and rolls back instead of
	 * rethrowing. The finally block closes the statement and turns autocommit back on, so later
	 * users of the shared connection run in autocommit mode again.
	 */
	public void ejecutarUpdate(String sqlStatement) throws SQLException
	{
		PreparedStatement stmUpdate = null;
		try
		{
			conn.setAutoCommit(false);

			stmUpdate = conn.prepareStatement(sqlStatement);
			stmUpdate.executeUpdate();

			conn.commit();

		}
		catch (SQLException e)
		{
			System.err.println("Ocurrió un error al ejecutar un UPDATE en AS400: " + sqlStatement);
			System.err.println(e.toString());
			e.printStackTrace();
			if (conn != null)
			{
				try
				{
					System.err.println("Se está haciendo ROLLBACK en actualizar el parametro en el Update: " + sqlStatement);
					conn.rollback();
				}
				catch (SQLException excep)
				{
					System.err.println(excep.toString());
				}
			}
		}
		finally
		{
			if (stmUpdate != null)
			{
				stmUpdate.close();
			}
			conn.setAutoCommit(true);
		}
	}
}
