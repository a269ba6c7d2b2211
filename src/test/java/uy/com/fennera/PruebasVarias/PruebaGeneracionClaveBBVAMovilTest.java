/*
 * Checks that each of the two key-generation loops in PruebaGeneracionClaveBBVAMovil writes a
 * numbered run line to System.err, stopping each loop after its second run. startSession gets the
 * six connection parameters before either loop starts. correrDosVueltas swaps System.err for a
 * buffer and runs the loop in its own thread. It polls the buffer until "Corrida: 1" appears, then
 * interrupts and joins the thread before restoring the stream.
 */
package uy.com.fennera.PruebasVarias;

import static org.testng.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;

import org.testng.annotations.Test;

public class PruebaGeneracionClaveBBVAMovilTest
{
	@Test
	public void imprimeLasClavesGeneradasEnCadaCorrida() throws Exception
	{
		PruebaGeneracionClaveBBVAMovil prueba = new PruebaGeneracionClaveBBVAMovil();
		prueba.startSession("usuario", "clave", "AS400", "localhost", "BT2TST_CP", "BT2TST_CP");

		String salida = correrDosVueltas(() -> {
			prueba.pruebaDeGeneracionDeClaveBBVAMovil("7020503", "USUARIO1", "1", "localhost");
			return null;
		});
		// (?s) lets .* cross line breaks, so whatever run 0 prints after its key line still
		// matches before "Corrida: 1".
		assertTrue(salida.matches("(?s)CLAVE: \\d+ Corrida: 0\\R.*Corrida: 1\\R.*"), salida);

		salida = correrDosVueltas(() -> {
			prueba.pruebaDeGeneracionDeClaveBBVAMovilVariasCuentas("7020503", "USUARIO1", "1", "localhost");
			return null;
		});
		assertTrue(salida.matches("(?s)Cuenta: 7020503 CLAVE: \\d+ Corrida: 0\\R.*Cuenta: 999001002 .*Cuenta: 7551681 .*Corrida: 1\\R.*"), salida);
	}

	/** Corre el metodo en un hilo hasta que imprime la corrida 1 y lo interrumpe en su pausa. */
	private static String correrDosVueltas(Callable<Void> metodo) throws InterruptedException
	{
		PrintStream err = System.err;
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		System.setErr(new PrintStream(salida, true));
		Thread hilo = new Thread(() -> {
			try
			{
				metodo.call();
			}
			catch (Exception interrumpido)
			{
			}
		});
		try
		{
			hilo.start();
			// The isAlive check also ends the wait if the method returns or throws before it
			// prints run 1.
			while (hilo.isAlive() && !salida.toString().contains("Corrida: 1"))
				Thread.sleep(100);
			hilo.interrupt();
			hilo.join();
		}
		finally
		{
			System.setErr(err);
		}
		return salida.toString();
	}
}
