package uy.com.fennera.dataTypes;

import java.util.Calendar;
import java.util.GregorianCalendar;

//Debido a que no se cuenta con los días feriados del año en curso este algoritmo solo busca el dia de la semana mas cercano al actual
public class DiasHabiles {

    /**
     * Friday adds 3 and Saturday adds 2, landing on Monday. Every other day adds 1, so Sunday also
     * yields Monday.
     */
    public static Calendar proximoDiaDeSemana() {
        Calendar c = GregorianCalendar.getInstance();
        int diaS = c.get(GregorianCalendar.DAY_OF_WEEK);
        if (diaS == Calendar.FRIDAY) {//si es viernes el dia mas proximo habil es el lunes
            c.add(Calendar.DATE, 3);           
        } else if (diaS == Calendar.SATURDAY) {//si es sabado el dia mas proximo habil es el lunes
            c.add(Calendar.DATE, 2);
        } else {//si es cualquier otro dia, el dia siguiente
            c.add(Calendar.DATE, 1);
        }
        return c;
    }

    public static void main(String[] args) {
        Calendar c = proximoDiaDeSemana();
        // Prints d/M/yyyy without zero padding. MONTH is zero-based, hence the +1.
        String dia = Integer.toString(c.get(Calendar.DAY_OF_MONTH));
        String mes = Integer.toString(c.get(Calendar.MONTH) + 1);
        String annio = Integer.toString(c.get(Calendar.YEAR));
        System.out.println(dia + "/" + mes + "/" + annio);

    }

}
