/*
 * Captures what DiasHabiles.main prints to System.out and expects the next weekday after today,
 * formatted as d/M/yyyy.
 */
package uy.com.fennera.dataTypes;

import static org.testng.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.testng.annotations.Test;

public class DiasHabilesTest {

    @Test
    public void mainImprimeElProximoDiaDeSemana() {
        LocalDate hoy = LocalDate.now();
        // Friday adds 3 days to reach Monday, Saturday adds 2, and every other day adds 1, so
        // Sunday also leads to Monday.
        int dias = hoy.getDayOfWeek() == DayOfWeek.FRIDAY ? 3 : hoy.getDayOfWeek() == DayOfWeek.SATURDAY ? 2 : 1;
        PrintStream out = System.out;
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        System.setOut(new PrintStream(salida, true));
        try {
            DiasHabiles.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals(salida.toString().trim(), hoy.plusDays(dias).format(DateTimeFormatter.ofPattern("d/M/yyyy")));
    }
}
