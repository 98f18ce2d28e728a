/*
 * Runs the hand-wired data layer under Robolectric against the local backend and checks behaviour
 * end to end: importing and refreshing event data, deleting it, editing the user's schedule,
 * saving filter preferences per event and updating the profile. Each test gets a fresh DataLayer
 * from setUp, usually begins by importing the DEMO event, and reads results back through the same
 * use cases, blocking on the Rx results. The signIn helper adds account sign-in and a user fetch
 * for tests that need a current user.
 */
package com.ixroro.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixroro.models.auth.User;
import com.ixroro.models.config.EventConfig;
import com.ixroro.models.filter.FilterPreferences;
import com.ixroro.models.session.Session;
import com.ixroro.models.user.Person;
import com.ixroro.models.user.UserType;
import com.ixroro.repositories.preferences.UserPreferencesUpdateData;
import com.ixroro.repositories.profile.ProfileUpdateData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A plain Application keeps app-specific startup out of the run; DataLayer does the Firebase
 * initialization itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataLayerTest {
    /**
     * Port 8089 matches the one DataLayer starts the backend on.
     */
    private static final String DEMO = "http://demo.localhost:8089";
    private DataLayer data;

    @Before
    public void setUp() {
        // Building a new graph per test means no use-case instance carries over from one test to
        // the next.
        data = new DataLayer(RuntimeEnvironment.getApplication());
    }

    @Test
    public void refreshStoresConfigWithItsChildrenSessionsPeopleAndRoles() {
        // blockingAwait waits until the import completes, so every read below sees the stored
        // data.
        data.dataManager.startInitialDataImport(DEMO).blockingAwait();

        EventConfig config = data.getEventConfig.getEventConfigForCurrentEvent().blockingGet();
        assertEquals("demo", config.getEventId());
        assertEquals(2, config.getFilters().size());
        assertEquals(3, config.getTypes().size());
        assertFalse(config.getTypes().get(0).getSubtypes().isEmpty());
        assertEquals(2, config.getVenues().size());
        assertEquals(4, config.getRegistrationFields().size());

        // Session s1 must come back with exactly one speaker and one moderator, which checks that
        // roles stored during import are joined back onto the session.
        Session keynote = data.getSessions.getSession("s1").blockingGet();
        assertEquals("#C62828", keynote.getColorString());
        assertEquals(Collections.singletonList("p1"), ids(keynote.getSpeakers()));
        assertEquals(Collections.singletonList("p3"), ids(keynote.getModerators()));
        assertEquals(5, data.getSessions.getSessionsForCurrentEvent().blockingGet().size());

        // blockingFirst takes only the first emission; Volunteer being absent checks that a user
        // type with no people is left out of the directory.
        List<UserType> directory = data.getPerson.observeUserTypesWithPeopleForCurrentEvent().blockingFirst();
        assertTrue(directory.contains(UserType.Speaker.INSTANCE));
        assertTrue(directory.contains(UserType.Attendee.INSTANCE));
        assertFalse(directory.contains(UserType.Volunteer.INSTANCE));
    }

    @Test
    public void refreshWithUnchangedConfigKeepsSessionSpeakers() {
        data.dataManager.startInitialDataImport(DEMO).blockingAwait();
        // A second refresh right after the import must not drop the speaker links the first one
        // stored.
        data.dataManager.refreshEventData().blockingAwait();

        assertEquals(Collections.singletonList("p1"), ids(data.getSessions.getSession("s1").blockingGet().getSpeakers()));
    }

    @Test
    public void deletingTheEventsDataDeletesItsPeopleWithSeveralRolesInIt() {
        data.dataManager.startInitialDataImport(DEMO).blockingAwait();
        // p4 holds roles in two sessions, the case the deletion below must still cover.
        assertTrue(ids(data.people.getAllPeople().blockingGet()).contains("p4"));  // an attendee of s1 and s3

        data.dataManager.deleteData().blockingAwait();

        assertTrue(data.people.getAllPeople().blockingGet().isEmpty());
    }

    @Test
    public void userAddsAndRemovesASessionFromTheSchedule() {
        signIn();
        Session talk = data.getSessions.getSession("s2").blockingGet();

        // After adding s2, the schedule's key set must be exactly that one session id.
        data.modifyUserSessions.addSessionForCurrentEventToUserSessions(talk).blockingAwait();
        assertEquals(Collections.singleton("s2"),
                data.getUserSchedule.observeCurrentUserScheduleForCurrentEvent().blockingFirst().keySet());

        data.modifyUserSessions.removeSessionFromUserSessions(talk).blockingAwait();
        assertTrue(data.getUserSchedule.observeCurrentUserScheduleForCurrentEvent().blockingFirst().isEmpty());
    }

    @Test
    public void filterPreferencesAreSavedAndReadPerEvent() {
        // Setting the current event to demo first makes the filter preferences below belong to
        // that event.
        data.userPreferences.savePreferences(new UserPreferencesUpdateData("demo", null)).blockingAwait();
        Map<String, Boolean> types = new LinkedHashMap<>();
        types.put("Talk", true);
        // One key contains a comma, and comparing the whole object below requires that key to come
        // back unchanged.
        types.put("Keynote, Opening", false);
        FilterPreferences preferences = new FilterPreferences("2026-05-04", "Main Hall", types,
                Collections.singletonMap("Level", false));

        data.modifyFilterPreferences.saveFilterPreferencesForCurrentEvent(preferences).blockingAwait();
        assertEquals(preferences, data.getFilterPreferences.getFilterPreferencesForCurrentEvent().blockingGet());

        // After switching the current event to login, the type map reads back empty, showing that
        // the demo preferences are stored for demo only.
        data.userPreferences.savePreferences(new UserPreferencesUpdateData("login", null)).blockingAwait();
        assertTrue(data.getFilterPreferences.getFilterPreferencesForCurrentEvent().blockingGet().getTypeMap().isEmpty());
    }

    @Test
    public void profileUpdateSendsTheChangedFields() {
        signIn();
        User user = data.getUser.getCurrentUser().blockingGet();

        // Only name, company and about differ; every other field is passed from the current user,
        // so the location and Twitter URL asserted below must come back as they were.
        data.modifyProfile.updateProfile(user, new ProfileUpdateData("Alex Rivera", user.getEmail(), "Rivera Labs",
                user.getPosition(), user.getLocation(), user.getUrl(), user.getVideoStreamUrl(), user.getFacebookUrl(),
                user.getTwitterUrl(), user.getLinkedinUrl(), user.getInstagramUrl(), user.getSnapchatUrl(),
                "Now freelancing.", null, false)).blockingAwait();

        User updated = data.getUser.getCurrentUser().blockingGet();
        assertEquals("Alex Rivera", updated.getName());
        assertEquals("Rivera Labs", updated.getCompany());
        assertEquals("Now freelancing.", updated.getAbout());
        assertEquals("Lisbon", updated.getLocation());
        assertEquals("https://twitter.example/alex", updated.getTwitterUrl());
    }

    @Test
    public void emailOptInChangeKeepsTheUsersOtherFields() {
        signIn();
        User before = data.getUser.getCurrentUser().blockingGet();
        // Flipping the stored value guarantees a real change whatever the backend returned first.
        boolean on = !before.getOptIns().getIndividualEmails();

        data.modifyProfile.updateEmailAnnouncementsForCurrentUser(on).blockingAwait();

        User after = data.getUser.getCurrentUser().blockingGet();
        assertEquals(on, after.getOptIns().getIndividualEmails());
        // The other opt-in and the identity fields must survive the single-flag update.
        assertEquals(before.getOptIns().getEmailNotifications(), after.getOptIns().getEmailNotifications());
        assertEquals(before.getName(), after.getName());
        assertEquals(before.getEmail(), after.getEmail());
    }

    private void signIn() {
        // Sign-in runs after the import, and the user fetch comes last so that getCurrentUser has
        // a stored user to return.
        data.dataManager.startInitialDataImport(DEMO).blockingAwait();
        data.accountManager.signIn("alex@example.com", "demo-password").blockingAwait();
        data.getUser.fetchCurrentUser("").blockingAwait();
    }

    /**
     * Keeps the people's order, so comparing with a singleton list also checks there is exactly
     * one person.
     */
    private static List<String> ids(List<Person> people) {
        List<String> ids = new ArrayList<>();
        for (Person person : people) ids.add(person.getId());
        return ids;
    }
}
