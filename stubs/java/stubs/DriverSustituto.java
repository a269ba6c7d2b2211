/*
 * SUSTITUTO (stand-in) de los servidores de base de datos AS400 (IBM i) y SQL Server, solo para
 * tests: ninguno de los dos servidores se puede tener aqui. Es un java.sql.Driver que acepta las
 * URL jdbc:as400: y jdbc:sqlserver: y las pasa a una base H2 en memoria. DriverManager lo prueba
 * cuando el driver real no llega a su servidor (localhost).
 * - jdbc:as400://HOST;...: una base por HOST en modo DB2, con lo que crea as400.sql; con
 *   naming=system el SQL recibido pasa de LIB/OBJ a LIB.OBJ.
 * - jdbc:sqlserver://HOST:1433;databaseName=DB: una base por DB en modo MSSQLServer.
 */
package stubs;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.RunScript;
import org.h2.tools.SimpleResultSet;

public class DriverSustituto implements Driver
{
	private static final String AS400 = "jdbc:as400://";
	private static final String SQLSERVER = "jdbc:sqlserver://";
	private static final SecureRandom RANDOM = new SecureRandom();

	static
	{
		try
		{
			DriverManager.registerDriver(new DriverSustituto());
		}
		catch (SQLException e)
		{
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public boolean acceptsURL(String url)
	{
		return url != null && (url.startsWith(AS400) || url.startsWith(SQLSERVER));
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException
	{
		if (!acceptsURL(url))
			return null;
		if (url.startsWith(SQLSERVER))
		{
			Matcher base = Pattern.compile("databaseName=([^;]*)").matcher(url);
			String nombre = base.find() ? base.group(1) : "master";
			return new org.h2.Driver().connect("jdbc:h2:mem:sqlserver_" + nombre + ";MODE=MSSQLServer;DB_CLOSE_DELAY=-1", info);
		}
		String host = url.substring(AS400.length()).split("[;:/]")[0];
		Connection conn = new org.h2.Driver().connect("jdbc:h2:mem:as400_" + host + ";MODE=DB2;DB_CLOSE_DELAY=-1", info);
		try (Reader script = new InputStreamReader(DriverSustituto.class.getResourceAsStream("as400.sql"), StandardCharsets.UTF_8))
		{
			RunScript.execute(conn, script);
		}
		catch (java.io.IOException e)
		{
			throw new SQLException(e);
		}
		return url.contains("naming=system") ? (Connection) nombresDeSistema(conn, Connection.class) : conn;
	}

	/** Pasa LIB/OBJ a LIB.OBJ en el SQL que recibe la conexion y cada Statement que crea. */
	private static Object nombresDeSistema(Object destino, Class<?> tipo)
	{
		return Proxy.newProxyInstance(DriverSustituto.class.getClassLoader(), new Class<?>[] { tipo }, (proxy, metodo, args) -> {
			String nombre = metodo.getName();
			if (args != null && args.length > 0 && args[0] instanceof String
					&& (nombre.startsWith("prepare") || nombre.startsWith("execute") || nombre.equals("addBatch")))
				args[0] = ((String) args[0]).replaceAll("\\b([A-Za-z#$@][\\w#$@]*)/(?=[A-Za-z#$@])", "$1.");
			Object resultado;
			try
			{
				resultado = metodo.invoke(destino, args);
			}
			catch (InvocationTargetException e)
			{
				throw e.getCause();
			}
			return nombre.equals("createStatement") ? nombresDeSistema(resultado, Statement.class) : resultado;
		});
	}

	/** DECIMAL(valor, precision, escala) de DB2: trunca a la escala y falla si no cabe en la precision. */
	public static BigDecimal decimal(BigDecimal valor, int precision, int escala) throws SQLException
	{
		BigDecimal resultado = valor.setScale(escala, RoundingMode.DOWN);
		if (resultado.precision() > precision)
			throw new SQLException("El valor " + valor + " no cabe en DECIMAL(" + precision + "," + escala + ")", "22003");
		return resultado;
	}

	/**
	 * Procedimiento PCACNL36: seis parametros INOUT. H2 devuelve los de salida como las columnas
	 * de la unica fila de este ResultSet; la 6 lleva una clave numerica nueva en cada llamada.
	 */
	public static ResultSet pcacnl36(Integer opcion, BigDecimal cuenta, String usuario, Integer origen, String salida, String clave)
	{
		SimpleResultSet rs = new SimpleResultSet();
		rs.addColumn("OPCION", Types.INTEGER, 10, 0);
		rs.addColumn("CUENTA", Types.NUMERIC, 15, 0);
		rs.addColumn("USUARIO", Types.VARCHAR, 20, 0);
		rs.addColumn("ORIGEN", Types.INTEGER, 10, 0);
		rs.addColumn("SALIDA", Types.VARCHAR, 20, 0);
		rs.addColumn("CLAVE", Types.VARCHAR, 20, 0);
		rs.addRow(opcion, cuenta, usuario, origen, salida, String.format("%06d", RANDOM.nextInt(1_000_000)));
		return rs;
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
	{
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion()
	{
		return 1;
	}

	@Override
	public int getMinorVersion()
	{
		return 0;
	}

	@Override
	public boolean jdbcCompliant()
	{
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		throw new SQLFeatureNotSupportedException();
	}
}
