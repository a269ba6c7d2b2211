/*
 * Contract for CSV file access that loads a DatosValidar from a named file, reads one cell, and
 * writes new values into cells.
 */
package uy.com.fennera.util.ControladoresArchivos;

import uy.com.fennera.pagesObjects.Datatypes.DatosValidar;

public interface IFileManagerCSV {
	public DatosValidar obtenerDatosAValidarDeArchivo(String nombreArchivo) throws Exception;
	public String obtenerDatoFilaColumna(int fila, int columna, String nombreColumna) throws Exception;
	
	/**
	 * The two setters return nothing and declare no checked exceptions, unlike the readers.
	 */
	public void modificarDatoColumna(int fila, String nombreColumnaModificar, String nuevoValor);
	public void modificarDatoFilaColumna(int fila, int columnaADeterminarFila, String nombreColumnaModificar, String nuevoValor);
}
