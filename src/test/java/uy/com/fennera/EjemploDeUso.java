/*
 * Runnable example that reads parameters from the XML whose path app.properties gives and builds
 * the AS400 queries singleton from six of them. It then prints an amount truncated by the server
 * and the same amount padded by Util, followed by today's date and the nearest business day. The
 * map must hold the six DB keys and "importe" before the queries run.
 */
package uy.com.fennera;

import java.util.Map;

import uy.com.fennera.baseDeDatos.ConsultasAS400;
import uy.com.fennera.util.DataHandler;
import uy.com.fennera.util.FechaHandler;
import uy.com.fennera.util.PropertiesHandler;
import uy.com.fennera.util.Util;

/**
 * Ejemplo de uso de la biblioteca: parametros desde el XML de Data.Path, una consulta al AS400
 * (el sustituto, en localhost) y fechas.
 */
public class EjemploDeUso {

    public static void main(String[] args) throws Exception {
        String dataPath = PropertiesHandler.getInstance().getDataPath();
        Map<String, String> p = DataHandler.cargarParametros(EjemploDeUso.class, dataPath);

        ConsultasAS400 consultas = ConsultasAS400.getInstance(p.get("DBUserAS400"), p.get("DBPassAS400"),
                p.get("DBNameAS400"), p.get("DBServerAS400"), p.get("DBbbvaNetLibAS400"), p.get("DBCoreLibAS400"));
        String importe = p.get("importe");
        // If the XML has no "importe" entry, parseDouble gets null and throws before this line
        // prints anything, because the whole string is built before println.
        System.out.println("Importe " + importe + " redondeado en el AS400: " + consultas.truncateSQL(Double.parseDouble(importe)));
        System.out.println("Importe " + importe + " con formato: " + Util.corregirFormatoImporte(importe));

        FechaHandler fechas = FechaHandler.getInstance();
        System.out.println("Hoy: " + fechas.getFechaActual("dd/MM/yyyy"));
        System.out.println("Fecha habil mas proxima: " + fechas.getFechaMasProximaHabil("yyyyMMdd"));
    }
}
