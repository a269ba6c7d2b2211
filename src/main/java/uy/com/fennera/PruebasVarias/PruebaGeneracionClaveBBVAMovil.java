/*
 * Stress-tests a key-generating stored procedure. Before the class runs, TestNG parameters open
 * the shared AS400 connection. Each test then runs PCACNL36 1000 times through one
 * CallableStatement and reads the generated key from parameter 6. Keys go into a map from key to
 * iteration, so a key already present is reported on standard error as repeated. The first test
 * uses the single account given as a parameter, the second cycles through three fixed accounts,
 * and both tests need startSession to have connected first.
 */
package uy.com.fennera.PruebasVarias;

import java.sql.CallableStatement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.testng.annotations.BeforeClass;
import org.testng.annotations.Parameters;
import org.testng.annotations.Test;

import uy.com.fennera.baseDeDatos.ConexionAS400;

public class PruebaGeneracionClaveBBVAMovil
{
	
	/**
	 * Set in startSession; ConexionAS400.getInstance returns the same object for the whole JVM
	 * once it exists, so parameters passed on later calls are not applied.
	 */
	protected ConexionAS400 connAS400;
	
	@BeforeClass
	@Parameters({"DBUserAS400","DBPassAS400","DBNameAS400","DBServerAS400","DBbbvaNetLibAS400","DBCoreLibAS400"})
	protected void startSession(String DBUserAS400, String DBPassAS400, String DBNameAS400, String DBServerAS400, String DBbbvaNetLibAS400, String DBCoreLibAS400)
	{
		// If the singleton already exists these values are ignored, and conectar opens a new
		// connection that replaces the one the instance held.
		connAS400 = ConexionAS400.getInstance(DBUserAS400, DBPassAS400, DBNameAS400, DBServerAS400, DBbbvaNetLibAS400, DBCoreLibAS400);
		connAS400.conectar();
	}
	
	@Test(enabled=true, invocationCount=1)
	@Parameters({"Cuenta","Usuario","OrigenClave","DBServerAS400"})
	public void pruebaDeGeneracionDeClaveBBVAMovil(String cuenta, String usuario, String OrigenClave, String server) throws Exception
	{
		// LLAMADA A PROCEMIENTO ALMACENADO
		String sql = "";	
		boolean desarrollo = false;
		if (server == "192.168.240.250-cANCELADO")
		{
			desarrollo = true;
			sql = "{Call PCACNL36(?,?,?,?,?,?,?,?)}"; 
		}
		else	
			sql = "{Call PCACNL36(?,?,?,?,?,?)}";
		
		HashMap<String, Integer> clavesNuevas = new HashMap<String, Integer>();
		// Prepared once and reused by every iteration, so all calls share the same registrations
		// and input values.
		CallableStatement prepareCall = connAS400.getConn().prepareCall(sql);
		// Parametros de Entrada
		prepareCall.registerOutParameter(1, Types.INTEGER);
		prepareCall.registerOutParameter(2, Types.NUMERIC);
		prepareCall.registerOutParameter(3, Types.NCHAR);
		prepareCall.registerOutParameter(4, Types.INTEGER);
		// Parametro de Salida
		prepareCall.registerOutParameter(5, Types.NCHAR);
		prepareCall.registerOutParameter(6, Types.NCHAR);
		if(desarrollo)
		{
			prepareCall.registerOutParameter(5, Types.NCHAR);
			prepareCall.registerOutParameter(6, Types.DATE);
		}
		
		// Seteo de valores entrada
		prepareCall.setInt(1, 4);
		// Long.valueOf and Integer.parseInt throw NumberFormatException on a null or non-numeric
		// parameter, failing the test before any call is made.
		prepareCall.setLong(2, Long.valueOf(cuenta));
		prepareCall.setString(3, usuario);
		prepareCall.setInt(4, Integer.parseInt(OrigenClave));
		// Seteo de valores salida
		prepareCall.setString(5, "");
		prepareCall.setString(6, "");
		if (desarrollo)
		{
			prepareCall.setString(7, "");
			prepareCall.setString(8, "");
		}
		
		// 1000 runs with a 1500 ms pause each add up to 1500 s, about 25 minutes, plus the time
		// the calls take.
		for (int i=0 ; i<1000 ; i++)
		{
			// Se ejecuta SP
			prepareCall.executeUpdate();
			// The key is read back after each execution; a null result is a valid HashMap key, so
			// it is also tracked for repeats.
			String claveGen = prepareCall.getString(6);
			if (clavesNuevas.containsKey(claveGen))
				System.err.println("SE REPITIO - CLAVE: "+claveGen +" Corrida: "+i);
			else
				System.err.println("CLAVE: "+claveGen+ " Corrida: "+i);
			// put overwrites the earlier iteration number, so for a key seen at runs 3 and 10 the
			// map ends up holding 10.
			clavesNuevas.put(claveGen, i);
			Thread.sleep(1500);

		}
		prepareCall.close();
	}
	
	
	
	/**
	 * Same repeat check, run against several accounts that share one map of keys.
	 */
	@Test(enabled=true, invocationCount=1)
	@Parameters({"Cuenta","Usuario","OrigenClave","DBServerAS400"})
	public void pruebaDeGeneracionDeClaveBBVAMovilVariasCuentas(String cuenta, String usuario, String OrigenClave, String server) throws Exception
	{
		// LLAMADA A PROCEMIENTO ALMACENADO
		String sql = "";	
		// The procedure name is qualified with a library in LIBRARY/OBJECT form, which the
		// naming=system setting in the connection URL expects.
		sql = "{Call BT2TST_CP/PCACNL36(?,?,?,?,?,?)}";
			
		HashMap<String, Integer> clavesNuevas = new HashMap<String, Integer>();
		CallableStatement prepareCall = connAS400.getConn().prepareCall(sql);
		// Parametros de Entrada
		prepareCall.registerOutParameter(1, Types.INTEGER);
		prepareCall.registerOutParameter(2, Types.NUMERIC);
		prepareCall.registerOutParameter(3, Types.NCHAR);
		prepareCall.registerOutParameter(4, Types.INTEGER);
		// Parametro de Salida
		prepareCall.registerOutParameter(5, Types.NCHAR);
		prepareCall.registerOutParameter(6, Types.NCHAR);
		
		// Seteo de valores entrada
		prepareCall.setInt(1, 4);
		// This value is replaced inside the loop before the first execution, but Long.valueOf
		// still fails the test on a non-numeric Cuenta.
		prepareCall.setLong(2, Long.valueOf(cuenta));
		prepareCall.setString(3, usuario);
		prepareCall.setInt(4, Integer.parseInt(OrigenClave));
		// Seteo de valores salida
		prepareCall.setString(5, "");
		prepareCall.setString(6, "");
		
		// Keys are compared across all three accounts, so the same key produced for two different
		// accounts is also reported as repeated.
		List<Long> listaCuentas = new ArrayList<Long>();
		listaCuentas.add(7020503L);
		listaCuentas.add(999001002L);
		listaCuentas.add(7551681L);
		
		// Each iteration makes one call per account, so 1000 iterations of 3 accounts give 3000
		// executions.
		for (int i=0 ; i<1000 ; i++)
		{
			int j = 0;
			while ( j < listaCuentas.size())
			{ 
				Long paramCuenta = listaCuentas.get(j);
				prepareCall.setLong(2, paramCuenta.longValue());
				// Se ejecuta SP
				prepareCall.executeUpdate();
				// trim() is applied only when printing; the map stores the untrimmed value, so two
				// keys count as repeats only if their padding matches too.
				String claveGen = prepareCall.getString(6);
				if (clavesNuevas.containsKey(claveGen))
					System.err.println("SE REPITIO - Cuenta: "+listaCuentas.get(j)+" CLAVE: "+claveGen.trim() +" Corrida: "+i);
				else
					System.err.println("Cuenta: "+listaCuentas.get(j)+" CLAVE: "+claveGen.trim()+ " Corrida: "+i);
				
				j++;
				clavesNuevas.put(claveGen, i);
			}		
			// The pause comes once per iteration, so the calls for the three accounts run back to
			// back.
			Thread.sleep(1500);

		}
		prepareCall.close();
	}
}
