/*
 * Tests Home and the screens around it by driving real screens. Sections are switched through
 * bottom-bar tabs found by their titles, and each step waits until the matching fragment is
 * visible or a given text is shown. Started intents are read from the application and checked by
 * class name, extra or data, and follow-up screens are built from them through ProgramHost.
 * Sign-in results are handed to Home by hand with receiveResult. EventBackend runs once for the
 * class, and closeAll after each test ends the screens it launched.
 */
package com.ixroro.jobs;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.ixroro.ProgramHost;
import com.ixroro.R;
import com.ixroro.models.user.UserType;
import com.ixroro.ui.account.MyAccountFragment;
import com.ixroro.ui.account.WebViewActivity;
import com.ixroro.ui.directory.DirectoryFragment;
import com.ixroro.ui.event.discovery.EventDiscoveryActivity;
import com.ixroro.ui.event.login.EventAuthActivity;
import com.ixroro.ui.home.HomeActivity;
import com.ixroro.ui.info.InfoFragment;
import com.ixroro.ui.map.GoogleMapActivity;
import com.ixroro.ui.notification.NotificationFragment;
import com.ixroro.ui.schedule.ScheduleFragment;
import com.ixroro.ui.user.list.UserListActivity;
import com.ixroro.ui.user.profile.ProfileEditActivity;
import java.util.Arrays;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Home and its sections, the directory, info, notifications, My Account and event discovery. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndAccountJobsTest {

    @BeforeClass
    public static void backend() {
        ProgramHost.startBackend();
    }

    @After
    public void close() {
        ProgramHost.closeAll();
    }

    @Test
    public void bottomBarSwitchesSectionsAndATappedNotificationOpensHomeOnItsTabWithTheBadge() {
        HomeActivity home = ProgramHost.home();
        // Schedule is the section Home shows first.
        shown(home, ScheduleFragment.class);
        tab(home, "Directory").performClick();
        shown(home, DirectoryFragment.class);
        tab(home, "Info").performClick();
        shown(home, InfoFragment.class);
        // Switching sections hides the earlier section's fragment, so only one section is visible
        // at a time.
        assertFalse(home.getSupportFragmentManager().findFragmentByTag(DirectoryFragment.class.getName()).isVisible());

        // Launching the notification intent with 1 makes the badge on the existing Home's
        // Notifications tab visible. The Home it then starts opens on Notifications, and there the
        // badge is hidden.
        ProgramHost.launch(home.appNavigator.toNotificationResultIntent(home, 1));
        assertEquals(View.VISIBLE, badge(home).getVisibility());
        HomeActivity opened = (HomeActivity) ProgramHost.next();
        shown(opened, NotificationFragment.class);
        ProgramHost.waitUntil(() -> badge(opened).getVisibility() == View.GONE);
    }

    @Test
    public void directoryListsCategoriesOpensPeopleListAndSponsorLink() {
        HomeActivity home = ProgramHost.home();
        tab(home, "Directory").performClick();
        View speakers = waitForText(home, "Speakers");
        assertTrue(ProgramHost.texts(home).containsAll(asList("Sponsors", "Exhibitors", "Attendees")));
        ((View) speakers.getParent()).performClick();
        Intent people = ProgramHost.started();
        assertEquals(UserListActivity.class.getName(), people.getComponent().getClassName());
        assertEquals(UserType.Speaker.INSTANCE, people.getParcelableExtra("UserType"));

        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://northwind.example"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // A ResolveInfo is registered for this exact VIEW intent so the package manager can
        // resolve the banner's link to an activity before it is started.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(browse, browser);
        shown(home, DirectoryFragment.class).requireView().findViewById(R.id.image_banner).performClick();
        assertEquals("https://northwind.example", ProgramHost.started().getDataString());
    }

    @Test
    public void infoShowsTheEventAndOpensVenueMapSessionsMapSocialAndCustomPage() {
        HomeActivity home = ProgramHost.home();
        tab(home, "Info").performClick();
        View info = shown(home, InfoFragment.class).requireView();
        // Waiting for About makes sure the event content has loaded before the welcome message is
        // read.
        waitForText(home, "About");
        assertTrue(((TextView) info.findViewById(R.id.text_message)).getText().toString().startsWith("Welcome!"));
        info.findViewById(R.id.venue_item).performClick();
        assertEquals("http://demo.localhost:8089/files/venue-map.png", ProgramHost.started().getStringExtra("extra:url"));
        info.findViewById(R.id.session_map_item).performClick();
        assertEquals(GoogleMapActivity.class.getName(), ProgramHost.started().getComponent().getClassName());
        info.findViewById(R.id.twitter_item).performClick();
        assertEquals("https://mobile.twitter.com/democonf", ProgramHost.started().getDataString());
        info.findViewById(R.id.custom_item).performClick();
        // The custom page arrives through loadData with base64 encoding, so its HTML is decoded
        // before its text is checked.
        WebView page = ProgramHost.next().findViewById(R.id.web_view);
        assertEquals("base64", shadowOf(page).getLastLoadData().encoding);
        assertTrue(new String(Base64.decode(shadowOf(page).getLastLoadData().data, Base64.DEFAULT), UTF_8).contains("About the conference"));
    }

    @Test
    public void infoShowsTheEventWhenItHasNoCustomPage() {
        ProgramHost.startProgram();
        // The launcher's route is taken but not yet launched, so the custom page rows can be
        // deleted from sched.db before Home reads them; deleting after the launch could be too
        // late.
        Intent started = ProgramHost.startedWithin(20_000);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("sched.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.delete("DbCustomPage", null, null);
        db.close();
        HomeActivity home = (HomeActivity) ProgramHost.launch(started);
        tab(home, "Info").performClick();
        View info = shown(home, InfoFragment.class).requireView();
        ProgramHost.waitUntil(() -> info.findViewById(R.id.text_message).isShown());
        // With no custom page, the custom row is hidden while the event text still shows.
        assertFalse(info.findViewById(R.id.custom_item).isShown());
    }

    @Test
    public void notificationsTabListsTheEventsNotifications() {
        HomeActivity home = ProgramHost.home();
        tab(home, "Notifications").performClick();
        waitForText(home, "Doors open");
        assertTrue(ProgramHost.texts(home).containsAll(asList("Lunch", "Lunch is served on Level 1.")));
    }

    @Test
    public void myAccountSignsInTogglesSettingsOpensPagesRefreshesAndSignsOut() {
        HomeActivity home = ProgramHost.home();
        tab(home, "My Account").performClick();
        // Without a signed-in user, My Account starts the sign-in screen instead of showing the
        // section.
        Intent signIn = ProgramHost.started();
        Activity auth = ProgramHost.launch(signIn);
        auth.findViewById(R.id.button_sign_in).performClick();
        ((TextView) auth.findViewById(R.id.input_sign_in_email)).setText("alex@example.com");
        ((TextView) auth.findViewById(R.id.input_sign_in_password)).setText("demo-password");
        auth.findViewById(R.id.button_sign_in_action).performClick();
        ProgramHost.waitUntil(auth::isFinishing);
        // Home receives the sign-in result and its intent by hand, as it would from the finished
        // screen, and then starts a new Home on My Account.
        shadowOf(home).receiveResult(signIn, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());

        HomeActivity account = (HomeActivity) ProgramHost.next();
        View view = shown(account, MyAccountFragment.class).requireView();
        waitForText(account, "Alex Morgan");
        boolean[] before = states(view);
        // Each row is tapped once and one toast is awaited per answer. shownToastCount is a
        // running total for the test, so this first round waits for 3 and the second for 6.
        toggleSettings(view, 3);
        // Refreshing finishes this Home and starts a new one that reads the settings again.
        view.findViewById(R.id.button_refresh_data).performClick();
        ProgramHost.waitUntil(account::isFinishing);

        HomeActivity reloaded = (HomeActivity) ProgramHost.next();
        tab(reloaded, "My Account").performClick();
        View settings = shown(reloaded, MyAccountFragment.class).requireView();
        boolean[] flipped = {!before[0], !before[1], !before[2]};
        // After the reload, every switch must show the opposite of its first state, so the new
        // screen has read the changed values.
        ProgramHost.waitUntil(() -> Arrays.equals(states(settings), flipped));
        toggleSettings(settings, 6); // back to the stand-in's earlier state

        settings.findViewById(R.id.button_edit_profile).performClick();
        assertEquals(ProfileEditActivity.class.getName(), ProgramHost.started().getComponent().getClassName());
        settings.findViewById(R.id.button_support).performClick();
        // Support opens the page named by the app's url_support string.
        assertEquals(reloaded.getString(R.string.url_support), ProgramHost.started().getStringExtra("extra:url"));
        settings.findViewById(R.id.button_about).performClick();
        assertEquals(WebViewActivity.class.getName(), ProgramHost.started().getComponent().getClassName());
        settings.findViewById(R.id.button_sign_out).performClick();
        // Signing out finishes this Home, leaves no signed-in account, and starts a new Home.
        ProgramHost.waitUntil(reloaded::isFinishing);
        assertFalse(reloaded.accountManager.isSignedIn());
        assertEquals(HomeActivity.class.getName(), ProgramHost.started().getComponent().getClassName());
    }

    @Test
    public void discoveryShowsTheSectionsAndOpensAnEvent() {
        Activity discovery = ProgramHost.launch(EventDiscoveryActivity.Companion.getIntent(RuntimeEnvironment.getApplication(), false));
        // Discovery is opened directly, and its rows appear only after loading, so the test waits
        // for one of them.
        View row = waitForText(discovery, "Members Summit");
        assertTrue(ProgramHost.texts(discovery).containsAll(asList("Featured", "More events", "Demo Conference")));
        ((View) row.getParent()).performClick();
        assertEquals(EventAuthActivity.class.getName(), ProgramHost.started().getComponent().getClassName());
        // Opening an event from discovery also finishes discovery.
        assertTrue(discovery.isFinishing());
    }

    private static View tab(HomeActivity home, String title) {
        // Tabs are found by their exact title text anywhere under the bottom bar, and the title
        // view itself is returned.
        return withText(home.findViewById(R.id.navigation_bottom), title);
    }

    private static View badge(HomeActivity home) {
        // The badge is taken as the second child of the Notifications title's parent, so this
        // depends on that layout's child order.
        return ((ViewGroup) tab(home, "Notifications").getParent()).getChildAt(1);
    }

    private static <T extends Fragment> T shown(HomeActivity home, Class<T> type) {
        // Fragments are found with their class name as the tag, and the wait needs the fragment
        // both added and visible.
        ProgramHost.waitUntil(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentByTag(type.getName());
            return f != null && f.isVisible();
        });
        return type.cast(home.getSupportFragmentManager().findFragmentByTag(type.getName()));
    }

    /** Whether the profile is public, e-mail reminders are on and e-mail announcements are on. */
    private static boolean[] states(View view) {
        boolean[] on = new boolean[3];
        int[] rows = {R.id.public_profile, R.id.email_reminders, R.id.email_announcements};
        // Each row holds a Switch with the id option_switch, and its checked state is what the
        // screen shows.
        for (int i = 0; i < 3; i++) on[i] = ((Switch) view.findViewById(rows[i]).findViewById(R.id.option_switch)).isChecked();
        return on;
    }

    /** Taps the privacy, reminders and announcements rows and waits for the stand-in's answers (toasts). */
    private static void toggleSettings(View view, int toasts) {
        for (int row : new int[] {R.id.public_profile, R.id.email_reminders, R.id.email_announcements}) {
            view.findViewById(row).performClick();
        }
        // The threshold is a running total of every toast shown in the test, not a count for this
        // call alone.
        ProgramHost.waitUntil(() -> ShadowToast.shownToastCount() >= toasts);
    }

    private static View waitForText(Activity activity, String text) {
        View[] found = new View[1];
        // Each poll searches the whole window, and the first visible TextView whose full text
        // equals the given text wins, depth-first.
        ProgramHost.waitUntil(() -> (found[0] = withText(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    private static View withText(View view, String text) {
        // Hidden subtrees are skipped, so text in a hidden section never matches.
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
