/*
 * Checks model mapping and parceling. Both "waitlist" and "waitlisted" map to `Waitlisted`, while
 * any other string or null maps to `Unknown`. An unknown force-update type maps to NONE, and an
 * `EventSearchItem` written to a `Parcel` reads back equal with its privacy flags and thumbnails.
 */
package com.ixroro.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import com.ixroro.models.config.ForceUpdateType;
import com.ixroro.models.event.EventPrivacy;
import com.ixroro.models.event.EventSearchItem;
import java.util.Collections;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    @Test
    public void seatStatusMapsBothWaitlistSpellingsAndFallsBackToUnknown() {
        // `assertSame` works because each status is a single `INSTANCE` object, so identity and
        // equality agree.
        assertSame(SeatStatus.Waitlisted.INSTANCE, SeatStatus.Companion.fromString("waitlist"));
        assertSame(SeatStatus.Waitlisted.INSTANCE, SeatStatus.Companion.fromString("waitlisted"));
        assertSame(SeatStatus.Unknown.INSTANCE, SeatStatus.Companion.fromString("Full"));
        assertSame(SeatStatus.Unknown.INSTANCE, SeatStatus.Companion.fromString(null));
    }

    @Test
    public void unknownForceUpdateTypeMeansNone() {
        assertSame(ForceUpdateType.REQUIRED, ForceUpdateType.Companion.toForceUpdateType("required"));
        // "soon" is not a known type, so it maps to NONE rather than failing.
        assertSame(ForceUpdateType.NONE, ForceUpdateType.Companion.toForceUpdateType("soon"));
    }

    @Test
    public void eventSearchItemSurvivesAParcelWithItsPrivacyAndThumbnails() {
        EventSearchItem item = new EventSearchItem("demo", "http://demo.localhost", "Demo", 1L, 2L, "1 - 2",
                Locale.UK, "Europe/London", new EventPrivacy(false, true, true, false, true, false, false), "2026",
                Collections.singletonList(new Thumbnail("small", "http://img", 10, 20)));
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewinds the parcel to its start; without it `createFromParcel` would read from the end
        // of the written data.
        parcel.setDataPosition(0);
        // Equality covers the nested `EventPrivacy` and the `Thumbnail` list, so a field dropped
        // from either side of the parcel code fails here.
        assertEquals(item, EventSearchItem.CREATOR.createFromParcel(parcel));
    }
}
