/*
 * Holds settings read from app.properties in one lazily created instance, exposing a generic
 * lookup and named getters for specific keys. A failed read surfaces from getInstance as
 * IllegalStateException, and the next call tries the file again.
 */
package uy.com.fennera.util;

import java.io.FileInputStream;
import java.util.Properties;

public class PropertiesHandler {

	// Singleton
	private static PropertiesHandler instance = null;
	/**
	 * If loading fails, the constructor throws and no instance is kept.
	 */
	private Properties properties = null;

	// Constructor privado
	private PropertiesHandler() {

		// The relative path resolves against the process working directory.
		try (FileInputStream propertiesFile = new FileInputStream("app.properties")) {
			this.properties = new Properties();
			properties.load(propertiesFile);

		} catch (Exception e) {

			throw new IllegalStateException("No se pudo instanciar el archivo Properties.", e);
		}

	}

	public static PropertiesHandler getInstance() {

		if (instance == null) {
			instance = new PropertiesHandler();
		}

		return instance;
	}

	/**
	 * Returns null for a key that is not in the file, and every named getter below passes that
	 * null through.
	 */
	public String getValue(String key) {

		return this.properties.getProperty(key);
	}

	public String getCanalesFile() {

		return this.getValue("Canales.XML");
	}

	public String getDataPath() {

		return this.getValue("Data.Path");
	}

	public String getUIPath() {

		return this.getValue("UI.Path");
	}

	public String getConsoleOutputPath() {

		return this.getValue("FileConsoleOutput.Path");
	}

	public String getTestOutputPath() {

		return this.getValue("FileTestOutput.Path");
	}

	public String getArchivosPruebasPath() {

		return this.getValue("ArchivosCasosDePrueba.Path");
	}

    public String getPruebasGeneradasPath() {
        return this.getValue("FilePruebasGeneradas.Path");
    }
        
	public void setValue(String key, String newValue) {

		// Changes only the in-memory copy and leaves the file untouched. Later getValue calls
		// through the shared instance see the new value.
		this.properties.put(key, newValue);

	}
}
