/*
 * Date helpers that format the current time, or dates derived from it, with SimpleDateFormat
 * patterns. getInstance keeps one lazily created instance but reloads the shared static calendar
 * with the current time on every call, so a method sees the time of the last getInstance call, not
 * the moment it runs. getProximoSabado and getProximoDomingo move that shared calendar forward, so
 * later calls that read it see the shifted date until getInstance runs again. esDiaHabil reports
 * every date as a business day, so the business-day adjusters return their input unchanged.
 */
package uy.com.fennera.util;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FechaHandler {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static FechaHandler instance = null;

    private FechaHandler() {
    }

    /**
     * Always set before any instance method can run, because the private constructor leaves
     * getInstance as the only way to obtain an instance, and it refreshes this field.
     */
    private static Calendar calendarioActual;

    public static FechaHandler getInstance() {
        if (instance == null) {
            instance = new FechaHandler();
        }
        // Refreshes even when the instance already exists, so a caller that needs one fixed moment
        // must not call getInstance between its reads.
        calendarioActual = Calendar.getInstance();
        return instance;
    }
    public String getFechaActual(String formato){
        // The SimpleDateFormat constructor throws IllegalArgumentException for an invalid pattern;
        // the same holds for every method here that takes formato.
        SimpleDateFormat dateFormat = new SimpleDateFormat(formato);
        return dateFormat.format(calendarioActual.getTime());
    }
    
    //Formato de Fecha : 2013-03-08 11_45_23_203
    public String getFechaYHora() {
        // A single S prints milliseconds unpadded, so the width varies: 5 ms prints as 5 and 203
        // ms as 203.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH_mm_ss_S");
        String today = dateFormat.format(calendarioActual.getTime());
        return today;
    }

    public long getFechaEnMillis() {
        // Milliseconds since the epoch at the last getInstance call, or at the shifted date after
        // a next-Saturday or next-Sunday call.
        return calendarioActual.getTimeInMillis();
    }

    //Formato de Salida "yyyy-MM-dd HH_mm_ss_" seguido de los dos primeros digitos de los milisegundos
    public String getFechaHoraMils() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH_mm_ss_");
        String today = dateFormat.format(calendarioActual.getTime());
        // Zero-padding to three digits before keeping two makes 5 ms become 005 and give 00, and
        // 203 ms give 20. Without padding, a one-digit value would make substring(0, 2) throw.
        String m = String.format("%03d", calendarioActual.get(Calendar.MILLISECOND));
        today += m.substring(0, 2);
        return today;
    }

    public String getDifEnSegundosFecha(long milis1, long milis2) {
        // Integer division truncates toward zero: 2999 ms gives 2, and -1500 gives -1 when milis2
        // is earlier than milis1. The result is also printed to standard error.
        long diff = (milis2 - milis1);
        long diffSeconds = diff / 1000;
        System.err.println("Diferencia en Segundos: " + diffSeconds);
        return Long.toString(diffSeconds);
    }
    //Recibe int cantDias que es  el numero de dias a modificar y un boolean 
         //que indicará true si es menor ( se quieren restar dias) y false si 
         //es mayor ( se quieren sumar dias)

    public String getFechaActualModificadaDias(String formato,int cantDias,boolean restarDias) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(formato);
        // Uses a fresh calendar rather than the shared one, so it reflects the real current time
        // and leaves the shared state untouched.
        Calendar calendarioNuevo = Calendar.getInstance();
        if(restarDias){
            // Negation only flips the direction, so a negative cantDias with restarDias false also
            // moves backwards.
            cantDias=-(cantDias);
        }       
        // add carries across month and year ends, e.g. the 30th of January plus 3 days is the 2nd
        // of February.
        calendarioNuevo.add(Calendar.DAY_OF_MONTH, cantDias);
        return dateFormat.format(calendarioNuevo.getTime());
    }
    //Recibe int cantAños que es  el numero de años a sumar o restar y un boolean 
    //que indica si son menores (=true) o mayores(=false)

    public String getFechaActualModificadaAños(String formato,int cantAños,boolean restar) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(formato);
        Calendar calendarioNuevo = Calendar.getInstance();
        if (restar){
            cantAños= -cantAños;
        }
        // Adding whole years to February 29 lands on February 28 when the target year is not a
        // leap year.
        calendarioNuevo.add(Calendar.YEAR, cantAños);
        return dateFormat.format(calendarioNuevo.getTime());
    }

    public String getProximoSabado(String formato) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(formato);
        // The offset is the number of days until the next Saturday, and Saturday itself jumps a
        // full week: a Wednesday adds 3.
        int diaSemana = calendarioActual.get(Calendar.DAY_OF_WEEK);
        if (diaSemana == Calendar.SUNDAY) {//Si es domingo la proxima fecha es sumando 6
            // This changes the shared calendar, so a second call without getInstance in between
            // moves one more week ahead.
            calendarioActual.add(Calendar.DAY_OF_MONTH,6);
        } else if (diaSemana == Calendar.MONDAY) {//Si es Lunes proximo sabado es sumando 5
            calendarioActual.add(Calendar.DAY_OF_MONTH,5);
        } else if (diaSemana == Calendar.TUESDAY) {
            calendarioActual.add(Calendar.DAY_OF_MONTH,4);
        }else if (diaSemana == Calendar.WEDNESDAY) {//Si es miercoles
            calendarioActual.add(Calendar.DAY_OF_MONTH,3);
        } else if (diaSemana == Calendar.THURSDAY) {
            calendarioActual.add(Calendar.DAY_OF_MONTH,2);
        } else if (diaSemana == Calendar.FRIDAY) {//Si es Viernes
            calendarioActual.add(Calendar.DAY_OF_MONTH,1);
        } else if (diaSemana == Calendar.SATURDAY) {//Si es Sabado
            calendarioActual.add(Calendar.DAY_OF_MONTH,7);
        }
        String fecha = dateFormat.format(calendarioActual.getTime());
        return fecha;
    }
    public String getProximoDomingo(String formato) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(formato);
        // Mirrors the Saturday logic with Sunday as the target: Sunday adds 7 and Saturday adds 1.
        int diaSemana = calendarioActual.get(Calendar.DAY_OF_WEEK);
        if (diaSemana == Calendar.SUNDAY) {//si es domingo el proximo dmingo es en 7
            calendarioActual.add(Calendar.DAY_OF_MONTH,7);
        } else if (diaSemana == Calendar.MONDAY) {//Si es Lunes.proximo domingo es sumando 6
            calendarioActual.add(Calendar.DAY_OF_MONTH,6);
        } else if (diaSemana == Calendar.TUESDAY) {
            calendarioActual.add(Calendar.DAY_OF_MONTH,5);
        }else if (diaSemana == Calendar.WEDNESDAY) {//Si es miercoles
            calendarioActual.add(Calendar.DAY_OF_MONTH,4);
        } else if (diaSemana == Calendar.THURSDAY) {
            calendarioActual.add(Calendar.DAY_OF_MONTH,3);
        } else if (diaSemana == Calendar.FRIDAY) {//Si es Viernes
            calendarioActual.add(Calendar.DAY_OF_MONTH,2);
        } else if (diaSemana == Calendar.SATURDAY) {//Si es Sabado
            calendarioActual.add(Calendar.DAY_OF_MONTH,1);
        }
        String fecha = dateFormat.format(calendarioActual.getTime());
        return fecha;
    }
    
    //Todas las fechas se consideran habiles
    public boolean esDiaHabil(String  fecha) throws SQLException{
        // Ignores its argument and never actually throws the declared SQLException.
        return true;
    }
    
    //Devuelve "Domingo" si es domingo, "Sabado" si es sabado y "Feriado" en otro caso
    private String getTipoDiaNoHabil(Calendar calendario) throws SQLException {
        // Any weekday that is not Saturday or Sunday counts as Feriado; this is reached only when
        // esDiaHabil returns false.
        int diaSemana = calendario.get(Calendar.DAY_OF_WEEK);
        if (diaSemana == Calendar.SUNDAY) {//si es domingo
            return "Domingo";
        } else if (diaSemana == Calendar.SATURDAY) {
            return "Sabado";
        } else {
            return "Feriado";
        }
    }
    

    //Formato de Fecha : YYYYMMDD
    public String getProximaFechaHabil(String fecha, String formato) throws SQLException {
        SimpleDateFormat dateFormat = new SimpleDateFormat(formato);
        Calendar calendarioNuevo = Calendar.getInstance();
        // Reads a yyyyMMdd string by position and subtracts 1 because Calendar months are
        // zero-based, so characters 4-5 of 03 give month index 2. The time-of-day fields keep the
        // current time. A string shorter than 8 characters throws StringIndexOutOfBoundsException,
        // and non-digits throw NumberFormatException.
        calendarioNuevo.set(Integer.parseInt(fecha.substring(0, 4)),
                Integer.parseInt(fecha.substring(4, 6)) - 1,
                Integer.parseInt(fecha.substring(6, 8)));
        // When the date counts as a business day, the input string is returned exactly as given
        // and not reformatted with formato.
        if (!esDiaHabil(fecha)) {
            String tipoDia=getTipoDiaNoHabil(calendarioNuevo);
            switch (tipoDia) {
                case "Sabado":
                    // Saturday plus 2 and Sunday plus 1 both land on Monday.
                    calendarioNuevo.add(Calendar.DAY_OF_MONTH, 2);
                    break;
                case "Domingo":
                    calendarioNuevo.add(Calendar.DAY_OF_MONTH, 1);
                    break;
                case "Feriado":
                    // A holiday moves one day ahead, and if that day is a weekend it moves on to
                    // Monday.
                    calendarioNuevo.add(Calendar.DAY_OF_MONTH, 1);
                    String tipoDiaNuevo=getTipoDiaNoHabil(calendarioNuevo);
                    switch(tipoDiaNuevo){
                        case "Sabado":
                            calendarioNuevo.add(Calendar.DAY_OF_MONTH, 2);
                        break;
                        case "Domingo":
                            calendarioNuevo.add(Calendar.DAY_OF_MONTH, 1);
                        break;
                    }
                    break;
            }

            // Only a shifted date is formatted with formato; an unshifted one keeps the input's
            // yyyyMMdd form.
            fecha = dateFormat.format(calendarioNuevo.getTime());
        }
        return fecha;
    }

    //Formato de Fecha : YYYYMMDD
    public String getAnteriorFechaHabil(String fecha, String formato) throws SQLException {
        SimpleDateFormat dateFormat = new SimpleDateFormat(formato);
        Calendar calendarioNuevo = Calendar.getInstance();
        calendarioNuevo.set(Integer.parseInt(fecha.substring(0, 4)),
                Integer.parseInt(fecha.substring(4, 6)) - 1,
                Integer.parseInt(fecha.substring(6, 8)));
        if (!esDiaHabil(fecha)) {
            String tipoDia=getTipoDiaNoHabil(calendarioNuevo);
            switch (tipoDia) {
                case "Sabado":
                    // Going backwards, Saturday minus 1 and Sunday minus 2 both land on Friday.
                    calendarioNuevo.add(Calendar.DAY_OF_MONTH, -1);
                    break;
                case "Domingo":
                    calendarioNuevo.add(Calendar.DAY_OF_MONTH, -2);
                    break;
                case "Feriado":
                    // A holiday moves one day back, and if that day is a weekend it moves on to
                    // Friday.
                    calendarioNuevo.add(Calendar.DAY_OF_MONTH, -1);
                    String tipoDiaNuevo=getTipoDiaNoHabil(calendarioNuevo);
                    switch(tipoDiaNuevo){
                        case "Sabado":
                            calendarioNuevo.add(Calendar.DAY_OF_MONTH, -1);
                        break;
                        case "Domingo":
                            calendarioNuevo.add(Calendar.DAY_OF_MONTH, -2);
                        break;
                    }
                    break;
            }

            fecha = dateFormat.format(calendarioNuevo.getTime());
        }
        return fecha;
    }

     public String getFechaMasProximaHabil(String formato) throws SQLException {
        // Formats the shared calendar, so the result is the time of the last getInstance call, or
        // a date already shifted by a next-Saturday or next-Sunday call.
        String fecha=getFechaActual(formato);
        if (!esDiaHabil(fecha)) {
            fecha = getProximaFechaHabil(fecha,formato);
        }
        return fecha;
     }

     public String getFechaHabilMaximaEn28Dias(String formato) throws SQLException {
        // Today plus 27 days is the 28th day when today counts as the first.
        String fecha=getFechaActualModificadaDias(formato,27,false);
        // Because esDiaHabil always returns true, the loop body never runs and the date 27 days
        // ahead is returned.
        while (!esDiaHabil(fecha)) {
            fecha = getFechaActualModificadaDias(formato,1,true);
        }
        return fecha;
     }
   
}
