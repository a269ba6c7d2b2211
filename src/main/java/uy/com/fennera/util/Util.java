package uy.com.fennera.util;

import java.text.Normalizer;
import java.util.Map;

/**
 * Stateless static helpers.
 */
public class Util {

    //Metodo para quitar los decimales de un String con saldo 
    public static int quitarDecimalesSaldo(String saldo) {
        int tamaño = saldo.length();
        return Integer.parseInt(saldo.substring(0, tamaño - 3));
    }

    public static Double getDecimalesRandom() {

        int i = (int) (Math.random() * 99);
        String numero = "0." + String.format("%02d", i);
        return Double.valueOf(numero);
    }

    /**
     * "12.5" becomes "12.50", and "12" becomes "12.00". The result is then left-padded with zeros
     * to 16 characters, so "12.5" gives "0000000000012.50". Inputs already 16 characters or longer
     * are not padded.
     */
    public static String corregirFormatoImporte(String importe) {

        if (importe.contains(".")) {
            if (importe.charAt(importe.length() - 3) != '.') {
                importe = importe + "0";
            }
        } else {
            importe = importe + ".00";
        }
        while (!(importe.length() >= 16)) {
            importe = "0" + importe;
        }
        return importe;
    }

    /**
     * The integer part is zero-padded to 13 digits and followed by random two-digit decimals from
     * 00 to 98. For example, "150" gives "0000000000150.07".
     */
    public static String obtenerImporteConFormatoCorrectoYDecimales(String parteEntera) {
        while (!(parteEntera.length() >= 13)) {
            parteEntera = "0" + parteEntera;
        }
        int d = (int) (Math.random() * 99);
        String decimales = Integer.toString(d);
        while (!(decimales.length() >= 2)) {
            decimales = "0" + decimales;
        }
        String importe = parteEntera + "." + decimales;
        return importe;
    }

    //Modifica el dato con un substring del dato original, un numero aleatorio y nueves al final para completar el largo original
    public static String modificarDatoConSubstringAleatorio(String dato) throws Exception {
        boolean tieneComillas = false;
        if (dato.contains("\"")) {
            dato = dato.replaceAll("\"", "");
            tieneComillas = true;
        }
        int largoDato = dato.length();
        //Calculo los espacios en blanco que tiene dato para no tenerlos en cuenta
        int indicePrimerBlanco = dato.indexOf(" "); //Índice del primer " "
        if (indicePrimerBlanco == -1) {
            indicePrimerBlanco = largoDato;
        }
        int cantEspaciosBlanco = largoDato - indicePrimerBlanco;
        int largoSinBlancos = largoDato - cantEspaciosBlanco;

        String espaciosEnBlanco = dato.substring(indicePrimerBlanco);
        String datoSinBlancos = dato.trim(); //Quitas espacios en blanco del dato
        // largoSinBlancos / 8 is integer division before rounding, so lengths from 1 to 7 keep no
        // characters and 8 to 15 keep 5.
        String nuevoDato = datoSinBlancos.substring(0, Math.round(5 * (largoSinBlancos / 8))); //Saco los primeros 5 * (largoSinBlancos / 8) caracteres del dato original
        int largoAGenerar = largoSinBlancos - nuevoDato.length(); //Calculo cuánto le faltan al nuevo dato para ser como al dato original        
        nuevoDato = nuevoDato.concat(Long.toString(Math.round(Math.random() * generarNuevesConLargo(largoAGenerar).longValue())));
        nuevoDato = nuevoDato + espaciosEnBlanco;
        if (nuevoDato.length() != largoDato) {
            if (nuevoDato.length() < largoDato) {
                //si por redondeo sacó menos de lo que debería
                int dif = largoDato - nuevoDato.length();
                nuevoDato = nuevoDato.substring(0, largoSinBlancos - dif) + generarNuevesConLargo(dif) + espaciosEnBlanco;
            } else if (nuevoDato.length() > largoDato) {
                //si por redondeo sacó más de lo que debería
                throw new Exception("El largo del string modificado es mayor al original:\nLargo Original: " + largoDato
                        + " String: " + dato + "\n"
                        + "Largo Nuevo: " + (nuevoDato.length()) + " String: " + nuevoDato);
            }
        }
        if (tieneComillas) {
            nuevoDato = "\"" + nuevoDato + "\"";
        }
        return nuevoDato;
    }

    /**
     * Expects largo of at least 1; largo 3 gives 999.
     */
    private static Long generarNuevesConLargo(int largo) {
        long res = 9;
        for (int i = 1; i != largo; i++) {
            res = res * 10 + 9;
        }
        return res;
    }

    /**
     * NFD splits "á" into "a" plus a combining mark, which is then removed, so "canción" becomes
     * "cancion".
     */
    public static String removerTildes(String string) {
        return Normalizer.normalize(string, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    //Compara dos strings sin tener en cuenta las tildes
    public static boolean igualStringSinTenerEnCuentaTildes(String string1, String string2) {
        return removerTildes(string1).contentEquals(removerTildes(string2));
    }

    /**
     * Both arguments must be Map.Entry. Keys and values are compared null-safely, and the first
     * difference found is printed.
     */
    public static boolean igualesMaps(Object esperado, Object obtenido) {
        Map.Entry o = (Map.Entry) obtenido;
        Map.Entry e = (Map.Entry) esperado;
        Object k1 = o.getKey();
        Object k2 = e.getKey();
        if ((k1 == k2) || ((k1 != null) && (k1.equals(k2)))) {
            Object v1 = o.getValue();
            Object v2 = e.getValue();
            if ((v1 == v2) || ((v1 != null) && (v1.equals(v2)))) {
                return true;
            } else {
                System.err.println("Valores diferentes - Esperado:" + v2 + " Obtenido: " + v1);
                return false;
            }
        }
        System.err.println("Las claves están diferentes. Clave Esperado:" + k2 + " Clave Obtenido: " + k1);
        return false;
    }
}
