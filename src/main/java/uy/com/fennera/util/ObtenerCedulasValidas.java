/*
 * Loads one identifier per line from a text file into a map keyed from 1 upward, then hands out a
 * random entry. Lines of 7 or 8 characters are padded with spaces to 12 and wrapped in double
 * quotes; lines of any other length are stored with a CedulaConError prefix.
 */
package uy.com.fennera.util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class ObtenerCedulasValidas {

    private Map<Long, String> CIset = new HashMap<Long, String>();
    private long cantCedulas;

    public ObtenerCedulasValidas(String pathName) {
        File fileCedulas = new File(pathName);
        try {
            Scanner lector = new Scanner(fileCedulas);
            long key = 1;
            String ci;
            while (lector.hasNextLine()) {
                String lineaActual = lector.nextLine();
                //Se rellenan con blancos y se encierran entre comillas
                if (lineaActual.length() == 8) {
                    ci = "\"" + lineaActual + "    \"";
                } else if (lineaActual.length() == 7) {
                    ci = "\"" + lineaActual + "     \"";
                } else {
                    ci = "CedulaConError" + lineaActual;
                }
                CIset.put(key, ci);
                key++;
            }
            // The count equals the number of lines read. If the file cannot be opened, the error
            // is printed, the map stays empty and the count stays 0.
            cantCedulas = key - 1;
            lector.close();
        } catch (Exception ex) {
            System.err.println("Hubo error al leer el archivo de cedulas validas");
            ex.printStackTrace();
        }
    }
    
    //Las claves van de 1 a cantCedulas
    public String getCIramdom(){
        // Math.random gives a value in [0, 1); multiplying by the count, truncating and adding 1
        // yields a key from 1 to cantCedulas. With 3 entries, 0.9 gives 2 + 1 = 3. With no
        // entries, key 1 is requested and the result is null.
        return CIset.get((long) (Math.random()*cantCedulas) + 1);
    }
}
