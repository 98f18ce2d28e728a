/*
 * Opens the app's SQLDelight database through `AndroidDbDriver` and checks its schema and queries.
 * Sessions insert twice without duplicating, and an event config with every column round-trips and
 * deletes. Person roles are read and deleted per event and per person. A query listener is
 * notified when its table is written.
 */
package com.ixroro.persistence;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlDriver;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseTest {

    /**
     * Kept so `close()` can release the driver after each test.
     */
    private SqlDriver driver;
    private Database db;

    @Before
    public void open() {
        AndroidDbDriver dbDriver = new AndroidDbDriver(RuntimeEnvironment.getApplication());
        driver = dbDriver.provideDriver();
        // The `Database` must be created on the same driver that is closed afterwards, so every
        // query in a test goes through one connection.
        db = dbDriver.createDatabase(driver);
    }

    @After
    public void close() throws Exception {
        driver.close();
    }

    @Test
    public void schemaCreatesAllTables() throws Exception {
        // The null identifier skips statement caching, and the 0 with a null binder means no bound
        // parameters.
        SqlCursor cursor = driver.executeQuery(null,
                "SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name LIKE 'Db%'", 0, null);
        // `next()` moves onto the single result row; reading before it has no row to read.
        cursor.next();
        // The schema makes 22 tables whose names start with "Db", so adding or dropping one
        // changes this count.
        assertEquals(22L, (long) cursor.getLong(0));
        cursor.close();
    }

    @Test
    public void sessionRoundTripsAndIsReplacedWhenStoredAgain() {
        SessionQueries queries = db.getSessionQueries();
        DbSession.Impl session = new DbSession.Impl("e1", "s1", 2, "Talk", "Hall", "Street 1", "About", 30, "http://rsvp",
                100L, 200L, "2024-01-01", "http://media", "http://video", "1.5", "2.5", "http://short", "full", "Seats", true);
        queries.insert(session);
        // Stored a second time with the same id. The single id read back shows the row was
        // replaced, not added again.
        queries.insert(session);
        // The mapper gets the columns in table order and rebuilds an `Impl`. A column mapped out
        // of order would fail the equality below.
        DbSession read = queries.getSession("s1", (eventId, id, sortType, name, venue, address, description, seats, rsvp,
                start, end, sortDate, media, video, lat, lon, link, seatStatus, seatsTitle, pinned) -> new DbSession.Impl(
                eventId, id, sortType, name, venue, address, description, seats, rsvp, start, end, sortDate, media, video,
                lat, lon, link, seatStatus, seatsTitle, pinned)).executeAsOne();
        assertEquals(session, read);
        assertEquals(Collections.singletonList("s1"), queries.getAllIdsForEvent("e1").executeAsList());
    }

    @Test
    public void eventConfigRoundTripsAllColumns() {
        DbEventConfig.Impl config = new DbEventConfig.Impl("e1", "Title", "http://base", "banner", "sponsor",
                "sponsorBanner", "fileMap", "live", "Here", "en", 1000L, 2000L, "Europe/London", "msg", "@handle", "#tag",
                3000L, true, false, true, false, true, false, true, false, true, false, true, false, true, false, true,
                false, true, false, true, false, true, 15L, "intro", "t1", "t2", "t3", "t4", "t5", "t6", "t7", "t8", "t9",
                "t10", "t11", "t12", "t13", "t14", "t15", "t16", "t17", "t18");
        db.getEventConfigQueries().insertOrReplace(config);
        assertEquals(config, db.getEventConfigQueries().get("e1").executeAsOne());
        // After the delete `executeAsOneOrNull` yields null instead of throwing on no rows.
        db.getEventConfigQueries().deleteForId("e1");
        assertEquals(null, db.getEventConfigQueries().get("e1").executeAsOneOrNull());
    }

    @Test
    public void personRolesRoundTripAndDeleteOnlyTheNamedPeople() {
        PersonRoleQueries queries = db.getPersonRoleQueries();
        DbPersonRole.Impl speaker = new DbPersonRole.Impl("e1", "s1", "p1", "speaker");
        DbPersonRole.Impl moderator = new DbPersonRole.Impl("e1", "s1", "p2", "moderator");
        queries.insertPersonRole(speaker);
        queries.insertPersonRole(moderator);
        // A role for the same person under another event, used to show deletes stay within the
        // named event.
        queries.insertPersonRole(new DbPersonRole.Impl("e2", "s9", "p1", "attendee"));
        // Compared as sets because the query promises no order.
        assertEquals(new HashSet<>(Arrays.asList(speaker, moderator)), new HashSet<>(queries.getAllForEvent("e1").executeAsList()));
        assertEquals(Collections.singletonList(new GetAllRolesForPeopleForEvent.Impl("p2", "moderator")),
                queries.getAllRolesForPeopleForEvent("e1", Collections.singletonList("p2")).executeAsList());

        // The people list comes first and the event second. Only p1's rows in e1 go, so p2's role
        // stays and p1's role in e2 survives.
        queries.deleteAllForPeopleForEvent(Collections.singletonList("p1"), "e1");
        assertEquals(Collections.singletonList(moderator), queries.getAllForEvent("e1").executeAsList());
        assertEquals(Collections.singletonList("attendee"), queries.getAllRolesForPersonForEvent("e2", "p1").executeAsList());
    }

    @Test
    public void liveQueryListenerFiresWhenItsTableChanges() {
        Query<String> ids = db.getSessionQueries().getAllIdsForEvent("e1");
        // A one-element array so the lambda can change the count.
        int[] fired = {0};
        PersistenceExtensionsKt.listenToChanges(ids, () -> {
            fired[0]++;
            return Unit.INSTANCE;
        });
        db.getSessionQueries().deleteAllForEvent("e1");
        // The listener fires once even though the table was empty, so it tracks writes to the
        // table, not rows changed.
        assertEquals(1, fired[0]);
    }
}
