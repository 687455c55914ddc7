/*
 * Exercises DateTimeUtil's formatting, parsing and calendar arithmetic against fixed texts.
 * Expected Date values are built through the same seconds-precision parser, so expected and actual
 * values are read the same way. Period helpers are checked to return the start of the period, and
 * the start of the next period as the end.
 */
package com.dordevik.cd.base.common.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

public class DateTimeUtilTest {

    /**
     * Shorthand for the full-precision parser that every expected Date below goes through.
     */
    private static Date at(String time) throws Exception {
        return DateTimeUtil.getDateyMdHms(time);
    }

    @Test
    public void formatsAndParses() throws Exception {
        Date date = at("2024-03-05 07:08:09");
        assertEquals("2024-03-05 07:08:09", DateTimeUtil.getDateyMdHms(date));
        assertEquals("2024-03-05 07:08", DateTimeUtil.getDateStryMdHm(date));
        assertEquals("2024-03-05", DateTimeUtil.getDateString(date));
        assertEquals(at("2024-03-05 00:00:00"), DateTimeUtil.getDateyMd("2024-03-05"));
        assertEquals(at("2024-03-05 07:08:00"), DateTimeUtil.getDateyMdHm("2024-03-05 07:08"));
        assertNull(DateTimeUtil.getDateyMd(""));
        assertNull(DateTimeUtil.getDateyMdHms((String) null));
    }

    @Test
    public void formatsAndParsesFromManyThreadsAtOnce() throws Exception {
        // Eight tasks each round-trip their own text 2000 times at once. The texts differ, such as
        // "2024-01-10 10:00:00" for t = 0 and "2024-08-17 17:07:00" for t = 7, so any mixing
        // between threads shows as a wrong result.
        ExecutorService pool = Executors.newFixedThreadPool(8);
        try {
            Future<?>[] runs = new Future<?>[8];
            for (int t = 0; t < runs.length; t++) {
                final String text = "2024-0" + (t + 1) + "-1" + t + " 1" + t + ":0" + t + ":00";
                // Returning null makes the lambda a Callable, whose body may throw checked
                // exceptions. A failed assertion inside is rethrown by run.get(), wrapped in an
                // ExecutionException, and fails the test.
                runs[t] = pool.submit(() -> {
                    for (int i = 0; i < 2000; i++) {
                        assertEquals(text, DateTimeUtil.getDateyMdHms(DateTimeUtil.getDateyMdHms(text)));
                    }
                    return null;
                });
            }
            for (Future<?> run : runs) {
                run.get();
            }
        } finally {
            // Shut down in finally so the pool's threads end even when a run fails.
            pool.shutdown();
        }
    }

    @Test
    public void timestampFromDateAndHourMinute() throws Exception {
        Date day = at("2024-01-01 15:30:00");
        // The day's 15:30 is replaced by the given hour and minute, and null parts give midnight.
        // Millis are compared so the check holds whatever Date subclass is returned.
        assertEquals(at("2024-01-01 07:05:00").getTime(), DateTimeUtil.toTimeStamp(day, "7", "5").getTime());
        assertEquals(at("2024-01-01 00:00:00").getTime(), DateTimeUtil.toTimeStamp(day, null, null).getTime());
        assertEquals(at("2024-01-01 08:30:00").getTime(), DateTimeUtil.toTimeStamp(day, "08:30").getTime());
        assertEquals(at("2024-01-01 00:00:00").getTime(), DateTimeUtil.toTimeStamp(day, null).getTime());
    }

    @Test
    public void expiryAndNowPlusHours() {
        assertTrue(DateTimeUtil.isExpire(DateTimeUtil.nowAddHour(-1)));
        assertFalse(DateTimeUtil.isExpire(DateTimeUtil.nowAddHour(1)));
    }

    @Test
    public void nextDayAndPeriodBounds() throws Exception {
        Date date = at("2024-01-31 10:20:30");
        assertEquals(at("2024-02-01 00:00:00"), DateTimeUtil.getDateNextDay(date, 1));
        assertEquals(at("2024-01-01 00:00:00"), DateTimeUtil.getFirstDay(at("2024-05-17 10:00:00"), Calendar.DAY_OF_YEAR));
        assertEquals(at("2024-05-01 00:00:00"), DateTimeUtil.getFirstDay(at("2024-05-17 10:00:00"), Calendar.DAY_OF_MONTH));
        // The end of the month is given as the first instant of the next month, an exclusive
        // bound.
        assertEquals(at("2024-06-01 00:00:00"), DateTimeUtil.getLastDay(at("2024-05-17 10:00:00"), Calendar.DAY_OF_MONTH));
    }

    @Test
    public void quarterBoundsForEachQuarterAndAtAMonthsEnd() throws Exception {
        // Each row holds the input, the expected quarter start and the expected exclusive end.
        // Inputs sit on days such as 31 May that later months lack, and the fourth quarter ends in
        // the next year.
        String[][] cases = {
                {"2024-02-10 12:00:00", "2024-01-01 00:00:00", "2024-04-01 00:00:00"},
                {"2024-05-31 12:00:00", "2024-04-01 00:00:00", "2024-07-01 00:00:00"},
                {"2024-08-31 12:00:00", "2024-07-01 00:00:00", "2024-10-01 00:00:00"},
                {"2024-11-30 12:00:00", "2024-10-01 00:00:00", "2025-01-01 00:00:00"},
        };
        for (String[] c : cases) {
            Map quarter = DateTimeUtil.getQuarter(at(c[0]));
            assertEquals(c[0], at(c[1]), quarter.get("startTime"));
            assertEquals(c[0], at(c[2]), quarter.get("endTime"));
        }
    }

    @Test
    public void ageCountsOnTheBirthdayAndNotBefore() {
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -20);
        assertEquals(20, DateTimeUtil.getAge(birthday.getTime()));
        // One day later the twentieth birthday has not come yet, so the age is 19.
        birthday.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(19, DateTimeUtil.getAge(birthday.getTime()));
    }
}
