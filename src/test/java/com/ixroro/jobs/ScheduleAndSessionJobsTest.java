/*
 * Runs the app from its first screen under Robolectric and checks the schedule, its filters and a
 * session's details against a backend started once for the class. ProgramHost starts the program,
 * reports started intents, launches activities and polls; waitUntil retries until a condition
 * holds, and runUntil with a never-true condition just lets loopers run for a time. The schedule's
 * list is reached through the ViewPager2's inner RecyclerView, titles are read from the adapter's
 * current list, rows are clicked by their text, and a refresh is triggered by calling the
 * SwipeRefreshLayout listener read by reflection. Sign-in goes through a started-for-result screen
 * whose result is fed back by hand.
 */
package com.ixroro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixroro.ProgramHost;
import com.ixroro.R;
import com.ixroro.ui.auth.AuthenticationActivity;
import com.ixroro.ui.filter.FilterActivity;
import com.ixroro.ui.schedule.ScheduleItemAdapter;
import com.ixroro.ui.schedule.ScheduleItemData;
import com.ixroro.ui.session.SessionDetailsActivity;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The schedule, its filter and a session's details, from the start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleAndSessionJobsTest {

    /**
     * Session titles in schedule order, first to fifth, used to compare whole lists.
     */
    private static final String S1 = "Opening Keynote: Building for Everyone", S2 = "Offline-first Mobile Apps",
            S3 = "Hands-on: Design Systems", S4 = "Scaling Cloud Teams", S5 = "Closing Keynote";
    /**
     * Both API hosts are reached on this same port; URI.getPort gives -1 if the property has none.
     */
    private static final int PORT = java.net.URI.create(System.getProperty("app.base.url")).getPort();

    @BeforeClass
    public static void backend() {
        ProgramHost.startBackend();
    }

    @After
    public void close() {
        ProgramHost.closeAll();
    }

    @Test
    public void scheduleByDayWithSearchRefreshJumpToNowAndMySched() {
        ProgramHost.startProgram();
        // The first started intent is the home screen; the test launches it itself after changing
        // the database so home reads the new end time.
        Intent toHome = ProgramHost.startedWithin(20_000);
        // The conversion-ad rule holds once the event has ended and remote config allows ads.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("show_conversion_ads", true));
        // Flag 0 opens the app's database read-write; setting the end a minute in the past makes
        // the event over.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("sched.db").getPath(), null, 0);
        db.execSQL("UPDATE DbEventConfig SET endTime = ?", new Object[] {System.currentTimeMillis() - 60_000});
        // Closed before home opens so the update is written first.
        db.close();
        Activity home = ProgramHost.launch(toHome);
        ProgramHost.waitUntil(() -> titles(home).size() == 5);

        ProgramHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // Tapping the ad's image starts a view of the offer address, checked through the app's
        // next started activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.image_conversion_ad).performClick();
        assertEquals("https://promo.example/offer/", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // Page 0 is the full schedule.
        RecyclerView list = sessions(home, 0);
        List<ScheduleItemData> items = ((ScheduleItemAdapter) list.getAdapter()).getCurrentList();
        // The banner leads the list, followed by one header per day, two in all.
        assertTrue(items.get(0) instanceof ScheduleItemData.ScheduleBannerData);
        List<String> days = new ArrayList<>();
        for (ScheduleItemData item : items) if (item instanceof ScheduleItemData.ScheduleHeaderData) days.add(((ScheduleItemData.ScheduleHeaderData) item).getDisplayDate());
        assertEquals(2, days.size());
        assertEquals(List.of(S1, S2, S3, S4, S5), titles(home));
        // The day header sticks: a session row at the top titles it with its day.
        ScheduleItemAdapter adapter = (ScheduleItemAdapter) list.getAdapter();
        assertTrue(adapter.isHeader(6, 6));
        assertEquals(days.get(1), adapter.headerTitle(6));
        // Waits for the banner image before scrolling so a late image load does not shift the
        // rows.
        ProgramHost.waitUntil(() -> ((android.widget.ImageView) list.findViewById(R.id.banner)).getDrawable() != null);
        // Scrolling lays out the second session's row, which clickRow needs because it only
        // searches laid-out rows.
        list.scrollToPosition(3);
        ProgramHost.waitUntil(() -> ProgramHost.texts(home).containsAll(List.of(S2, "Room A")));

        clickRow(list, S2, R.id.session_item);
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SessionDetailsActivity.class.getName(), details.getComponent().getClassName());

        ((TextView) home.findViewById(R.id.search_input)).setText("keynote");
        // The search matches only the two titles containing "keynote"; clearing it brings all five
        // back.
        ProgramHost.waitUntil(() -> titles(home).equals(List.of(S1, S5)));
        ((TextView) home.findViewById(R.id.search_input)).setText("");
        ProgramHost.waitUntil(() -> titles(home).size() == 5);

        // Calls the listener directly as a swipe would; the check then waits for the progress view
        // to hide with the list full again.
        refreshListener(home.findViewById(R.id.swipe_refresh_schedule)).onRefresh();
        ProgramHost.waitUntil(() -> home.findViewById(R.id.progress_container).getVisibility() == View.GONE && titles(home).size() == 5);

        // Now lies between the two days, so the first session not yet over is tomorrow's first.
        home.findViewById(R.id.button_jump_to_now).performClick();
        // A first visible position of 5 or more means the list jumped past the first day's rows.
        ProgramHost.waitUntil(() -> ((LinearLayoutManager) sessions(home, 0).getLayoutManager()).findFirstVisibleItemPosition() >= 5);

        ((TabLayout) home.findViewById(R.id.tabs_schedule_list)).getTabAt(1).select();
        // The My Sched tab asks a signed-out user to sign in, then shows its empty message.
        assertNotNull(authStartedBy(home));
        ProgramHost.waitUntil(() -> ProgramHost.texts(home).contains(home.getString(R.string.schedule_empty_my_sched)));
    }

    @Test
    public void filterByDateVenueTypeAndCustomFieldThenCancelAndReset() {
        ProgramHost.startProgram();
        // ProgramHost.next gives the home screen the program started.
        Activity home = ProgramHost.next();
        ProgramHost.waitUntil(() -> titles(home).size() == 5);

        // As the app stores custom fields, only s1 and s4 keep one besides "Level"; s5 keeps none.
        Activity filter = openFilter(home);
        toggle(filter, R.id.recycler_view_custom_filter, "Level");
        filter.findViewById(R.id.button_apply).performClick();
        // Applying waits for exactly the expected titles, so both the filter and the list order
        // are checked.
        ProgramHost.waitUntil(() -> titles(home).equals(List.of(S1, S4, S5)));

        filter = openFilter(home);
        ((Spinner) filter.findViewById(R.id.spinner_venue)).setSelection(1);
        // Lets the spinner's selection listener run before the type toggle is tapped.
        ProgramHost.runUntil(() -> false, 200);
        toggle(filter, R.id.recycler_view_type_filter, "Talk");
        filter.findViewById(R.id.button_apply).performClick();
        ProgramHost.waitUntil(filter::isFinishing);
        // Filters combine: venue and type together leave two titles.
        ProgramHost.waitUntil(() -> titles(home).equals(List.of(S1, S5)));

        filter = openFilter(home);
        ((Spinner) filter.findViewById(R.id.spinner_date)).setSelection(1);
        ProgramHost.runUntil(() -> false, 200);
        filter.findViewById(R.id.button_apply).performClick();
        // The date choice narrows the earlier filters further to one title.
        ProgramHost.waitUntil(() -> titles(home).equals(List.of(S1)));

        filter = openFilter(home);
        filter.findViewById(R.id.button_cancel).performClick();
        assertTrue(filter.isFinishing());
        // Cancel finishes at once; 600 ms later the list is still unchanged, so nothing was
        // applied.
        ProgramHost.runUntil(() -> false, 600);
        assertEquals(List.of(S1), titles(home));

        filter = openFilter(home);
        // Reset clears every filter and brings back all five titles.
        filter.findViewById(R.id.button_reset).performClick();
        ProgramHost.waitUntil(() -> titles(home).size() == 5);
    }

    @Test
    public void sessionDetailsShowShareMapFilesPeopleSignInRateAndMySched() throws Exception {
        ProgramHost.startProgram();
        Activity home = ProgramHost.next();
        // Opens the details of the first session directly, without the schedule.
        Activity details = ProgramHost.launch(SessionDetailsActivity.Companion.getIntent(RuntimeEnvironment.getApplication(), "s1"));
        ProgramHost.waitUntil(() -> ProgramHost.texts(details).contains("Dana Whitfield"));
        assertTrue(ProgramHost.texts(details).containsAll(List.of(S1, "Keynote", "Main Hall", "Level 0, Harbour Conference Centre",
                "How inclusive design shapes the apps of the next decade.", "Mei Lin", "Northwind Cloud", "Slides", "Level", "All")));

        details.onOptionsItemSelected(new RoboMenuItem(R.id.menu_share));
        // The share started a chooser; the share intent itself is its EXTRA_INTENT.
        Intent share = ProgramHost.started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(S1));
        details.findViewById(R.id.text_address).performClick();
        // Tapping the address starts the map screen titled with the place.
        assertEquals("Main Hall", ProgramHost.started().getStringExtra("title"));
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        // Registers a browser with an http VIEW filter so the RSVP link resolves; the app then
        // starts it with the address in "extra:url".
        shadowOf(details.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(details.getPackageManager()).addIntentFilterForActivity(browser, web);
        details.findViewById(R.id.button_rsvp).performClick();
        assertEquals("http://forms.example/rsvp-s1", ProgramHost.started().getStringExtra("extra:url"));
        // The video button appears only after its data loads.
        ProgramHost.waitUntil(() -> details.findViewById(R.id.button_video_stream).isShown());
        details.findViewById(R.id.button_video_stream).performClick();
        assertEquals("http://stream.example/s1", ProgramHost.started().getDataString());
        clickRow(details.findViewById(R.id.list_files), "Slides", R.id.container_file);
        assertTrue(ProgramHost.started().getDataString().endsWith("/files/slides-s1.png"));
        clickRow(details.findViewById(R.id.list_roles), "Dana Whitfield", R.id.user_container);
        assertEquals("p1", ProgramHost.started().getStringExtra("PersonId"));
        details.findViewById(R.id.button_see_all_attendees).performClick();
        assertEquals("s1", ProgramHost.started().getStringExtra("SessionId"));

        // Sign-in is started for a result; signIn finishes it and hands the result back, after
        // which feedback becomes visible.
        details.findViewById(R.id.button_sign_in).performClick();
        signIn(details);
        ProgramHost.waitUntil(() -> details.findViewById(R.id.button_feedback).isShown());
        details.findViewById(R.id.button_feedback).performClick();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        // A yes answer and a message are filled in before the positive button submits the rating.
        rate.findViewById(R.id.icon_feedback_yes).performClick();
        ((TextView) rate.findViewById(R.id.input_feedback_message)).setText("Great start");
        rate.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The regex with (?s) lets the dot span line breaks, so group 1 is the token value
        // whatever the layout.
        String token = ProgramHost.get("http://app.localhost:" + PORT + "/api/auth/token/get?username=alex%40example.com&password=demo-password")
                .replaceAll("(?s).*\"token\":\"([^\"]+)\".*", "$1");
        // The token is URL-encoded because it may hold characters not allowed in a query.
        String survey = "http://demo.localhost:" + PORT + "/api/v2.0/survey/render?sessionid=s1&token=" + URLEncoder.encode(token, "UTF-8");
        // Polls until the backend stores the submitted answers.
        ProgramHost.waitUntil(() -> ProgramHost.get(survey).contains("\"value\":\"Great start\""));
        assertTrue(ProgramHost.get(survey).contains("\"value\":\"y\""));

        Activity s3 = ProgramHost.launch(SessionDetailsActivity.Companion.getIntent(RuntimeEnvironment.getApplication(), "s3"));
        String mine = "http://demo.localhost:" + PORT + "/api/v2.0/going/schedule?token=" + URLEncoder.encode(token, "UTF-8");
        ProgramHost.waitUntil(() -> s3.findViewById(R.id.button_add_remove).isShown());
        s3.findViewById(R.id.button_add_remove).performClick();
        ProgramHost.waitUntil(() -> ProgramHost.get(mine).contains("\"id\":\"s3\""));
        // The button text flips to remove once the add succeeds.
        ProgramHost.waitUntil(() -> s3.getString(R.string.session_remove).contentEquals(((TextView) s3.findViewById(R.id.button_add_remove)).getText()));
        // A refresh stores the session's attendees again; the screen still shows the session as added.
        refreshListener(home.findViewById(R.id.swipe_refresh_schedule)).onRefresh();
        ProgramHost.waitUntil(() -> home.findViewById(R.id.progress_container).getVisibility() == View.GONE);
        // Runs loopers 300 ms more so any late update from the refresh lands before the check.
        ProgramHost.runUntil(() -> false, 300);
        assertEquals(s3.getString(R.string.session_remove), ((TextView) s3.findViewById(R.id.button_add_remove)).getText().toString());
        s3.findViewById(R.id.button_add_remove).performClick();
        // Removing again leaves the backend schedule as it was for later tests.
        ProgramHost.waitUntil(() -> !ProgramHost.get(mine).contains("\"id\":\"s3\""));
    }

    /** Signs in with the seed account on the sign-in screen that [from] started, and hands its result back. */
    private static void signIn(Activity from) {
        // The very intent of the request is reused, since receiveResult matches the result to it.
        Intent intent = authStartedBy(from);
        Activity auth = ProgramHost.launch(intent);
        auth.findViewById(R.id.button_sign_in).performClick();
        ((TextView) auth.findViewById(R.id.input_sign_in_email)).setText("alex@example.com");
        ((TextView) auth.findViewById(R.id.input_sign_in_password)).setText("demo-password");
        auth.findViewById(R.id.button_sign_in_action).performClick();
        ProgramHost.waitUntil(auth::isFinishing);
        // Without handing the result back the starting screen never learns the sign-in succeeded.
        shadowOf(from).receiveResult(intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
    }

    /** The sign-in screen that [from] started for a result. */
    private static Intent authStartedBy(Activity from) {
        // A one-slot array lets the lambda store what it found.
        Intent[] found = new Intent[1];
        ProgramHost.waitUntil(() -> {
            // Takes started-for-result intents in order; ones that are not the sign-in screen are
            // consumed and dropped.
            ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent().getClassName().equals(AuthenticationActivity.class.getName())) found[0] = next.intent;
            return found[0] != null;
        });
        return found[0];
    }

    private static Activity openFilter(Activity home) {
        ProgramHost.runUntil(() -> false, 300); // the button takes one tap per 250 ms of real time
        home.findViewById(R.id.button_filter).performClick();
        Intent intent = ProgramHost.started();
        assertEquals(FilterActivity.class.getName(), intent.getComponent().getClassName());
        Activity filter = ProgramHost.launch(intent);
        // The screen is ready once the custom filter list shows two rows and the date spinner
        // three entries.
        ProgramHost.waitUntil(() -> ((RecyclerView) filter.findViewById(R.id.recycler_view_custom_filter)).getChildCount() == 2
                && ((Spinner) filter.findViewById(R.id.spinner_date)).getCount() == 3);
        return filter;
    }

    private static void toggle(Activity filter, int list, String name) {
        clickRow(filter.findViewById(list), name, R.id.toggle);
    }

    /** The session list of the schedule's page [page] (0 schedule, 1 My Sched). */
    private static RecyclerView sessions(Activity home, int page) {
        // ViewPager2's first child is its inner RecyclerView; a page's view holder exists only
        // once that page is bound, hence the wait.
        RecyclerView pages = (RecyclerView) ((ViewPager2) home.findViewById(R.id.pager_schedule_list)).getChildAt(0);
        ProgramHost.waitUntil(() -> pages.findViewHolderForAdapterPosition(page) != null);
        return pages.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.list_sessions);
    }

    private static List<String> titles(Activity home) {
        List<String> out = new ArrayList<>();
        // Only session rows count; the banner and day headers are skipped.
        for (ScheduleItemData item : ((ScheduleItemAdapter) sessions(home, 0).getAdapter()).getCurrentList()) {
            if (item instanceof ScheduleItemData.ScheduleData) out.add(((ScheduleItemData.ScheduleData) item).getSession().getName());
        }
        return out;
    }

    /** Clicks the view [id] of the laid-out row of [list] that shows [text]. */
    private static void clickRow(RecyclerView list, String text, int id) {
        // Unlike a throwing lookup, row returns null so waitUntil can retry until the row is laid
        // out.
        ProgramHost.waitUntil(() -> row(list, text) != null);
        row(list, text).findViewById(id).performClick();
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares character content, so styled text matches too; the whole text
        // must equal, not contain.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) {
        try {
            // The listener has no public getter, so the private field is read; if the library
            // renames it the lookup fails with IllegalStateException.
            java.lang.reflect.Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            return (SwipeRefreshLayout.OnRefreshListener) field.get(layout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
