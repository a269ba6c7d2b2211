/*
 * Checks the date helpers of FechaHandler against java.time values computed from today in
 * yyyyMMdd. The business-day test expects the calendar to treat every date as a business day, so
 * nothing shifts.
 */
package uy.com.fennera.util;

import static org.testng.Assert.assertEquals;

import java.sql.SQLException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;

import org.testng.annotations.Test;

public class FechaHandlerTest {

    private static final String FORMATO = "yyyyMMdd";

    private static String formatear(LocalDate fecha) {
        return fecha.format(DateTimeFormatter.ofPattern(FORMATO));
    }

    @Test
    public void proximoSabadoYDomingoSiempreDespuesDeHoy() {
        LocalDate hoy = LocalDate.now();
        // TemporalAdjusters.next never returns today, so on a Saturday the expected Saturday is a
        // week ahead.
        assertEquals(FechaHandler.getInstance().getProximoSabado(FORMATO), formatear(hoy.with(TemporalAdjusters.next(DayOfWeek.SATURDAY))));
        assertEquals(FechaHandler.getInstance().getProximoDomingo(FORMATO), formatear(hoy.with(TemporalAdjusters.next(DayOfWeek.SUNDAY))));
    }

    @Test
    public void sumaYRestaDiasYAnios() {
        FechaHandler fechas = FechaHandler.getInstance();
        LocalDate hoy = LocalDate.now();
        assertEquals(fechas.getFechaActual(FORMATO), formatear(hoy));
        // The boolean subtracts the days when true and adds them when false.
        assertEquals(fechas.getFechaActualModificadaDias(FORMATO, 40, false), formatear(hoy.plusDays(40)));
        assertEquals(fechas.getFechaActualModificadaDias(FORMATO, 40, true), formatear(hoy.minusDays(40)));
        assertEquals(fechas.getFechaActualModificadaAños(FORMATO, 2, false), formatear(hoy.plusYears(2)));
        assertEquals(fechas.getFechaActualModificadaAños(FORMATO, 2, true), formatear(hoy.minusYears(2)));
    }

    @Test
    public void fechasHabilesConTodosLosDiasHabiles() throws SQLException {
        FechaHandler fechas = FechaHandler.getInstance();
        LocalDate hoy = LocalDate.now();
        // 20261219 is a Saturday yet comes back unchanged, which holds only while every date
        // counts as a business day.
        assertEquals(fechas.getProximaFechaHabil("20261219", FORMATO), "20261219");
        assertEquals(fechas.getAnteriorFechaHabil("20261220", FORMATO), "20261220");
        assertEquals(fechas.getFechaMasProximaHabil(FORMATO), formatear(hoy));
        // Twenty-eight days counted with today as the first end at today plus 27.
        assertEquals(fechas.getFechaHabilMaximaEn28Dias(FORMATO), formatear(hoy.plusDays(27)));
    }

    @Test
    public void diferenciaEnSegundosTruncaYPuedeSerNegativa() {
        FechaHandler fechas = FechaHandler.getInstance();
        // 62999 minus 1000 is 61999 ms, which truncates to 61. Reversed, the result is -61 rather
        // than -62, so the truncation goes toward zero.
        assertEquals(fechas.getDifEnSegundosFecha(1000, 62999), "61");
        assertEquals(fechas.getDifEnSegundosFecha(62999, 1000), "-61");
    }
}
