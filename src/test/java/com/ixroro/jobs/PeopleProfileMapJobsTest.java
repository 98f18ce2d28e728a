/*
 * Drives the people lists, a person's detail screen, profile editing and the map screens end to
 * end under Robolectric, against a backend started once for the class. Screens come from
 * ProgramHost, which launches intents, hands back the activity a click started and closes
 * everything after each test. Data reaches the screens asynchronously, so every check first polls
 * with ProgramHost.waitUntil and reads texts through shown, which idles the main looper first. The
 * helper row finds a laid-out list row by one of its texts, and installAppFor registers a handler
 * for an outside intent so a click that starts it has a target.
 */
package com.ixroro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.google.android.material.textfield.TextInputLayout;
import com.ixroro.ProgramHost;
import com.ixroro.R;
import backend.EventBackend;
import com.ixroro.persistence.PrefManager;
import com.ixroro.ui.event.search.EventSearchActivity;
import com.ixroro.manager.AppNavigator;
import com.ixroro.models.map.MapFeature;
import com.ixroro.models.map.MapType;
import com.ixroro.models.user.UserType;
import com.ixroro.ui.home.HomeActivity;
import com.ixroro.ui.map.GoogleMapViewModel;
import com.ixroro.ui.session.SessionDetailsActivity;
import com.ixroro.ui.user.detail.UserDetailActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import io.reactivex.observers.TestObserver;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** People lists, a person's details, editing my profile, the maps. */
@RunWith(RobolectricTestRunner.class)
public class PeopleProfileMapJobsTest {

    /**
     * Runs once before any test, so every screen in the class loads its data from the same running
     * backend.
     */
    @BeforeClass
    public static void backend() {
        ProgramHost.startBackend();
    }

    /**
     * Runs after every test so activities, dialogs and work left by one test cannot affect the
     * next.
     */
    @After
    public void close() {
        ProgramHost.closeAll();
    }

    /** Lays the screen out and gives the texts it shows. */
    private static List<String> shown(Activity activity) {
        // Moves the main looper clock on by 50 ms so posted layout and adapter updates run first;
        // without it a list that was just bound can still show its old rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ProgramHost.texts(activity);
    }

    /** The shown row (a child of a list) holding [text]. */
    private static View row(Activity activity, int listId, String text) {
        // Only children the RecyclerView has laid out are searched, so a row scrolled out of view
        // is not found.
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            // The match is on a whole TextView text, not a substring, and the first matching row
            // wins.
            if (texts.contains(text)) return list.getChildAt(i);
        }
        // Throwing here makes a missing row fail the test at once instead of failing later on a
        // null view.
        throw new AssertionError("no row " + text);
    }

    private static void collect(View view, List<String> out) {
        // Depth-first walk that collects every TextView text below the view, including the view
        // itself.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
    }

    /** As if an app that handles [intent] were installed. */
    private static void installAppFor(Intent intent) {
        // The package and class names only need to exist so the package manager resolves the
        // intent; the app's click then starts it instead of finding no handler.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Main";
        // The handler is registered for this exact intent, so a click that builds an intent with
        // other data or type still finds none.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void peopleListsShowRolesSponsorsAndSessionAttendeesAndOpenAPerson() {
        HomeActivity home = ProgramHost.home();
        AppNavigator nav = home.getAppNavigator();

        // The empty last argument lists every person of the type; a session id there narrows the
        // list, as the last step of this test shows.
        Activity speakers = ProgramHost.launch(nav.toUserListIntent(home, UserType.Speaker.INSTANCE, ""));
        // Waits on a name that only appears once the list has loaded; reading earlier would see an
        // empty list.
        ProgramHost.waitUntil(() -> shown(speakers).contains("Mei Lin"));
        List<String> texts = shown(speakers);
        // The title comes first, then the featured section header, and the first speaker's
        // initials, name and job line in that order.
        assertEquals("Speakers", texts.get(0));
        assertEquals(List.of("Featured Speakers", "DW", "Dana Whitfield", "CTO, Northwind Cloud"), texts.subList(1, 5));

        ((EditText) speakers.findViewById(R.id.search_input)).setText("offline");
        // Waits for a non-matching name to go so the search has surely been applied before
        // checking that the matching one stayed.
        ProgramHost.waitUntil(() -> !shown(speakers).contains("Mei Lin"));
        assertTrue(shown(speakers).contains("Ravi Anand"));
        // Clicks the row's user_container; the activity this starts is taken with
        // ProgramHost.next.
        row(speakers, R.id.list_user_type, "Ravi Anand").findViewById(R.id.user_container).performClick();
        Activity ravi = ProgramHost.next();
        assertTrue(ravi instanceof UserDetailActivity);
        ProgramHost.waitUntil(() -> shown(ravi).contains("Ravi Anand"));

        Activity sponsors = ProgramHost.launch(nav.toUserListIntent(home, UserType.Sponsor.INSTANCE, ""));
        ProgramHost.waitUntil(() -> shown(sponsors).contains("Northwind Cloud"));
        texts = shown(sponsors);
        // Each sponsor must come after its tier heading, so the list groups sponsors under tiers.
        assertTrue(texts.toString(), texts.indexOf("Gold sponsors") < texts.indexOf("Northwind Cloud"));
        assertTrue(texts.toString(), texts.indexOf("Silver sponsors") < texts.indexOf("Blue Harbor Labs"));

        Activity attendees = ProgramHost.launch(nav.toUserListIntent(home, UserType.Attendee.INSTANCE, ""));
        ProgramHost.waitUntil(() -> shown(attendees).contains("Jonas Berg"));
        // The list has loaded by now, so the missing name shows the private attendee is filtered
        // out, not just late.
        assertFalse("a private attendee is hidden", shown(attendees).contains("Priya Shah"));

        Activity exhibitors = ProgramHost.launch(nav.toUserListIntent(home, UserType.Exhibitor.INSTANCE, ""));
        ProgramHost.waitUntil(() -> shown(exhibitors).contains("Pixel Forge"));
        // Exhibitor rows carry a booth line besides the name.
        assertTrue(shown(exhibitors).contains("Booth: B12"));

        // Passing a session id lists only that session's attendees.
        Activity ofSession = ProgramHost.launch(nav.toUserListIntent(home, UserType.Attendee.INSTANCE, "s3"));
        ProgramHost.waitUntil(() -> shown(ofSession).contains("Jonas Berg"));
    }

    @Test
    public void personDetailsShowCardAboutLinksAndSessions() {
        HomeActivity home = ProgramHost.home();
        Activity dana = ProgramHost.launch(home.getAppNavigator().toUserListIntent(home, UserType.Speaker.INSTANCE, ""));
        ProgramHost.waitUntil(() -> shown(dana).contains("Dana Whitfield"));
        row(dana, R.id.list_user_type, "Dana Whitfield").findViewById(R.id.user_container).performClick();
        Activity person = ProgramHost.next();
        // Waits on a session title because the person's sessions load after the card itself.
        ProgramHost.waitUntil(() -> shown(person).contains("Scaling Cloud Teams"));
        List<String> texts = shown(person);
        assertTrue(texts.toString(), texts.containsAll(List.of("Dana Whitfield", "Dublin", "Dana leads platform engineering.",
                "Opening Keynote: Building for Everyone")));

        person.findViewById(R.id.button_about_read_more).performClick();
        // Idling runs the posted show of the dialog so getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("Dana leads platform engineering.", ((TextView) about.findViewById(R.id.text_dialog_scroll)).getText().toString());
        about.findViewById(R.id.button_about_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(about.isShowing());

        // A person without that link gets the button hidden rather than disabled.
        assertEquals(View.GONE, person.findViewById(R.id.button_facebook).getVisibility());
        Intent linkedIn = new Intent(Intent.ACTION_VIEW, Uri.parse("https://linkedin.example/dana"));
        // Without this handler the LinkedIn click would find no app to open the link;
        // startedWithin then waits up to 5 seconds for the intent.
        installAppFor(linkedIn);
        person.findViewById(R.id.button_linkedin).performClick();
        Intent opened = ProgramHost.startedWithin(5_000);
        assertEquals(linkedIn.getData(), opened.getData());

        // A row of the person's sessions opens the session's detail screen.
        row(person, R.id.list_user_sessions, "Scaling Cloud Teams").findViewById(R.id.session_item).performClick();
        Intent session = ProgramHost.startedWithin(5_000);
        assertEquals(SessionDetailsActivity.class.getName(), session.getComponent().getClassName());
    }

    @Test
    public void editMyProfileRefusesBadInputKeepsAPhotoAndDeletesIt() throws Exception {
        HomeActivity home = ProgramHost.home();
        Activity auth = ProgramHost.launch(home.getAppNavigator().toAuthenticationIntent(home, true));
        // Opens the sign-in form, fills in the seed account and submits; the screen finishing
        // means the sign-in succeeded.
        auth.findViewById(R.id.button_sign_in).performClick();
        ((TextView) auth.findViewById(R.id.input_sign_in_email)).setText("alex@example.com");
        ((TextView) auth.findViewById(R.id.input_sign_in_password)).setText("demo-password");
        auth.findViewById(R.id.button_sign_in_action).performClick();
        ProgramHost.waitUntil(auth::isFinishing);
        // The intent is kept so the same edit screen can be opened again later in the test.
        Intent edit = home.getAppNavigator().toProfileEditIntent(home);
        Activity profile = ProgramHost.launch(edit);
        EditText email = profile.findViewById(R.id.input_email);
        // Waits until the form is filled from the signed-in account before changing anything.
        ProgramHost.waitUntil(() -> email.getText().toString().equals("alex@example.com"));

        // An email without a domain makes save show an error on the email field and keeps the
        // screen open.
        email.setText("alex@");
        shadowOf(profile).clickMenuItem(R.id.menu_save);
        ProgramHost.waitUntil(() -> ((TextInputLayout) profile.findViewById(R.id.container_email)).getError() != null);
        // Going up with unsaved changes asks first; the positive button keeps the screen, as the
        // next assert checks.
        shadowOf(profile).clickMenuItem(android.R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(leave.isShowing());
        ((androidx.appcompat.app.AlertDialog) leave).getButton(Dialog.BUTTON_POSITIVE).performClick();
        assertFalse(profile.isFinishing());
        email.setText("alex@example.com");

        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // Registers a gallery so choosing a photo from the picker dialog has an app to start.
        installAppFor(gallery);
        profile.findViewById(R.id.user_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // With no photo yet the picker offers no delete.
        assertEquals(View.GONE, picker.findViewById(R.id.button_delete_photo).getVisibility());
        picker.findViewById(R.id.button_select_photo).performClick();
        // The picked file goes back as the result; the app then starts cropping for a result,
        // taken next.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo()));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_CANCELED, null); // a cancelled crop leaves the photo as it was
        // The initials stay shown while no photo is set.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.text_initials).getVisibility());
        // Runs the real crop activity on the crop intent to get a genuine result code and data,
        // then feeds them back to the profile screen.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(profile).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The initials hide once the cropped photo is set.
        assertEquals(View.GONE, profile.findViewById(R.id.text_initials).getVisibility());
        shadowOf(profile).clickMenuItem(R.id.menu_save);
        ProgramHost.waitUntil(profile::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());
        // After a successful save the backend keeps the avatar as a JPEG data URI.
        assertTrue(storedAvatar().startsWith("data:image/jpeg"));

        Activity again = ProgramHost.launch(edit);
        // Reopening loads the stored photo, seen as the initials hiding.
        ProgramHost.waitUntil(() -> again.findViewById(R.id.text_initials).getVisibility() == View.GONE);
        again.findViewById(R.id.user_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With a photo present the picker shows delete; saving after it stores an empty avatar.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_delete_photo).performClick();
        shadowOf(again).clickMenuItem(R.id.menu_save);
        ProgramHost.waitUntil(again::isFinishing);
        assertEquals("", storedAvatar());
    }

    /** A picture in the app's files, as a gallery hands one over. */
    private static Uri photo() throws Exception {
        // Writes a 400 by 300 solid-colour PNG into the cache dir and returns its file Uri, which
        // the app reads as if a gallery had returned it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The avatar the backend stand-in keeps for the seed account, read over HTTP. */
    private static String storedAvatar() throws Exception {
        String base = System.getProperty("app.base.url");
        // Gets a token for the seed account first, since the user lookup is by token.
        String token = new JSONObject(ProgramHost.get(base + "api/auth/token/get?username=alex@example.com&password=demo-password"))
                .getJSONObject("result").getString("token");
        // String.replace swaps every "app." in the base for "demo." to reach the user API host.
        String user = ProgramHost.get(base.replace("app.", "demo.") + "api/v2.0/user/get?by=user_token&term=" + token);
        return new JSONObject(user).getJSONObject("result").getString("avatar");
    }

    @Test
    public void sessionsMapSingleLocationMapAndFloorPlanOpen() {
        HomeActivity home = ProgramHost.home();
        AppNavigator nav = home.getAppNavigator();
        Activity map = ProgramHost.launch(nav.toGoogleMapIntent(home, MapType.SESSIONS));
        assertNotNull(map.findViewById(R.id.mapview));
        // A ViewModelProvider on the activity returns the screen's own ViewModel, so the test
        // observer sees the data the map draws.
        TestObserver<GoogleMapViewModel.MapData> mapData =
                new ViewModelProvider((ComponentActivity) map).get(GoogleMapViewModel.class).observeMapData().test();
        ProgramHost.waitUntil(() -> mapData.valueCount() > 0);
        // Sorting makes the check independent of feature order: each of the five sessions has
        // exactly one map feature.
        assertEquals(List.of("s1", "s2", "s3", "s4", "s5"), mapData.values().get(0).getGeoMap().getMapFeatures().stream()
                .map(MapFeature::getSessionId).sorted().collect(Collectors.toList()));

        Activity place = ProgramHost.launch(nav.toMapIntent(home, "Main Hall", "Level 0", 38.7681, -9.094));
        assertNotNull(place.findViewById(R.id.mapview));
        // A floor plan given as a URL is shown in the web view, with the photo view hidden.
        Activity floor = ProgramHost.launch(nav.toVenueMapIntent(home, "http://demo.localhost/files/floor.png"));
        assertEquals(View.VISIBLE, floor.findViewById(R.id.web_view).getVisibility());
        assertEquals(View.GONE, floor.findViewById(R.id.photo_view).getVisibility());
    }

    @Test
    public void sessionsMapSendsADeletedEventBackToSearchAndStopsItsRefresh() throws Exception {
        HomeActivity home = ProgramHost.home();
        // The returned backend is used to mark the event deleted for this test only.
        EventBackend backend = ProgramHost.startBackend();
        new PrefManager(home).setLastUpdateTime(0); // the map screen refreshes first
        backend.setDeleted("demo", true);
        try {
            // Finding the event deleted, the map screen starts event search, waited for up to 20
            // seconds.
            ProgramHost.launch(home.getAppNavigator().toGoogleMapIntent(home, MapType.SESSIONS));
            assertEquals(EventSearchActivity.class.getName(), ProgramHost.startedWithin(20_000).getComponent().getClassName());
            // The unique refresh work is cancelled too; get() blocks until WorkManager answers and
            // the first entry is checked.
            assertEquals(WorkInfo.State.CANCELLED,
                    WorkManager.getInstance(home).getWorkInfosForUniqueWork("RefreshEventData").get().get(0).getState());
        } finally {
            // Restored in finally so later tests see the event even if an assert failed.
            backend.setDeleted("demo", false);
        }
    }
}
