/*
 * Checks TimeBuilder's date-key parsing and its zone-aware formatting under a US English locale,
 * which fixes the month, weekday and AM/PM text; ThreeTenABP's zone data is initialised before the
 * TimeBuilder is built.
 */
package com.ixroro.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import com.jakewharton.threetenabp.AndroidThreeTen;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.threeten.bp.Instant;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "en-rUS")
public class TimeBuilderTest {

    private TimeBuilder timeBuilder;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AndroidThreeTen.init(app);
        timeBuilder = new TimeBuilder(app);
    }

    private static long millis(String instant) {
        return Instant.parse(instant).toEpochMilli();
    }

    @Test
    public void dateKeysParseAsTheStartOfThatDayInTheEventZone() {
        // New York is still UTC-5 at that midnight (daylight time starts later that day), so the
        // day begins at 05:00Z; Tokyo is UTC+9, so 15:00Z the day before.
        assertEquals(millis("2024-03-10T05:00:00Z"),
                timeBuilder.parseDate("2024-03-10", "America/New_York").toInstant().toEpochMilli());
        assertEquals(millis("2024-03-09T15:00:00Z"),
                timeBuilder.parseDate("2024-03-10", "Asia/Tokyo").toInstant().toEpochMilli());
    }

    @Test
    public void datesAndRangesAreShownInTheGivenZoneAndClock() {
        long start = millis("2024-03-10T14:00:00Z");
        long end = millis("2024-03-10T15:30:00Z");
        assertEquals("14:00 - 15:30", timeBuilder.buildDisplayTimeForTimeRange(
                start, end, "Europe/London", TimeBuilder.Format.RANGE, true));
        // By 14:00Z New York is on UTC-4, giving 10:00 AM; London is still UTC+0 in early March.
        assertEquals("10:00 AM - 11:30 AM", timeBuilder.buildDisplayTimeForTimeRange(
                start, end, "America/New_York", TimeBuilder.Format.HOUR_MINUTE, false));
        long lateNight = millis("2024-03-10T02:00:00Z");
        assertEquals("Sun, Mar 10, 2024", timeBuilder.buildDisplayDateFromTime(
                lateNight, "Asia/Tokyo", TimeBuilder.Format.YEAR_DATE));
        // 02:00Z is 11:00 on 10 March in Tokyo but 21:00 on 9 March in New York.
        assertEquals("Sat, Mar 9, 2024", timeBuilder.buildDisplayDateFromTime(
                lateNight, "America/New_York", TimeBuilder.Format.YEAR_DATE));
    }
}
