/*
 * Contract for plain-file access that mirrors the CSV interface, except that its reader declares
 * SQLException instead of Exception.
 */
package uy.com.fennera.util.ControladoresArchivos;

import java.sql.SQLException;

import uy.com.fennera.pagesObjects.Datatypes.DatosValidar;

public interface IFileManagerPlano {
	public DatosValidar obtenerDatosAValidarDeArchivo(String nombreArchivo) throws SQLException;
	
	public void modificarDatoColumna(int fila, int columna, String nombreCampo, String nuevoValor);
	/**
	 * Takes an extra leading int, tabla, ahead of the row and column that select the cell to
	 * change.
	 */
	public void modificarDatoFilaColumna(int tabla, int fila, int columna, String nombreColumna, String nuevoValor);
	
}
