/*
 * Drives the running program under Robolectric to check its background jobs end to end. It covers
 * a push message posted as a notification whose tap reaches the notifications screen, and the tray
 * path through the launcher screen. It also covers the unique refresh work and the worker its
 * factory builds, the required-update dialog and store flow, the once-per-version review request,
 * and analytics, crash and trace logging. The backend is started once for the class, and every
 * test begins by granting network permissions and binding the measurement service. After each test
 * `ProgramHost.closeAll` runs and the values published to remote config are cleared, so no test
 * sees another's state.
 */
package com.ixroro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import com.google.android.gms.measurement.AppMeasurementService;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.ixroro.BuildConfig;
import com.ixroro.ProgramHost;
import com.ixroro.manager.AppForceUpdateManager;
import com.ixroro.manager.work.RefreshEventDataWorker;
import com.ixroro.persistence.PrefManager;
import com.ixroro.services.MessagingService;
import com.ixroro.ui.home.HomeActivity;
import com.ixroro.ui.notification.NotificationFragment;
import com.ixroro.ui.splash.SplashActivity;
import com.ixroro.utils.Logger;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Jobs of the program's services: push, background refresh, update check, review prompt, analytics. */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobsTest {
    /**
     * The one Robolectric application; its shadow holds the granted permissions, the bound service
     * and the started services that the tests read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs once, before any test and before the per-test setup, so the backend is already up
     * whenever a test starts the program.
     */
    @BeforeClass
    public static void backend() {
        ProgramHost.startBackend();
    }

    /** The platform grants the manifest's network permissions at install, and binds the analytics package's in-app service. */
    @Before
    public void platform() {
        // Granted before any test starts the program, so network code finds both permissions held
        // from the first request on.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // The intent carries the START action and an explicit component. Registering the service's
        // binder under that component lets a `bindService` for it connect inside the test.
        Intent measurement = new Intent("com.google.android.gms.measurement.START").setClass(app, AppMeasurementService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(measurement.getComponent(),
                Robolectric.setupService(AppMeasurementService.class).onBind(measurement));
    }

    @After
    public void closeAndUnpublish() {
        ProgramHost.closeAll();
        // `published` is static, so without clearing it the required-update entry of one test
        // would reach the fetches of later tests.
        FirebaseRemoteConfig.published.clear();
    }

    /** Starts the program, which routes the seed event to Home; keeps Home's controller for later intents. */
    private ActivityController<HomeActivity> home() {
        // `startedWithin(20_000)` hands back the intent the program launched within that limit.
        // `setup()` then takes Home through create, start and resume.
        ProgramHost.startProgram();
        return Robolectric.buildActivity(HomeActivity.class, ProgramHost.startedWithin(20_000)).setup();
    }

    private void assertShowsNotifications(ActivityController<HomeActivity> home, Intent toHome) {
        // `newIntent` delivers to the Home that already exists rather than building another. The
        // wait then polls until a fragment tagged with `NotificationFragment`'s class name is
        // attached.
        home.newIntent(toHome);
        ProgramHost.waitUntil(() -> home.get().getSupportFragmentManager()
                .findFragmentByTag(NotificationFragment.class.getName()) instanceof NotificationFragment);
    }

    private static boolean logged(String tag, String text) {
        // A substring match over captured messages. The trailing comma in "name=view_item," keeps
        // it from also matching "name=view_item_list".
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void pushMessageIsPostedAndItsTapOpensNotifications() {
        ActivityController<HomeActivity> home = home();
        // Choosing the event queued its topic with the messaging library.
        assertTrue(FirebaseApp.getInstance().getApplicationContext().getSharedPreferences("com.google.android.gms.appid", 0)
                .getString("topic_operation_queue", "").contains("S!event_announcement_demo"));

        // A data-only bundle with title and text keys. `onMessageReceived` is called straight on a
        // service set up by Robolectric, with no transport involved.
        Bundle data = new Bundle();
        data.putString("title", "Room change");
        data.putString("text", "The keynote moves to Hall B");
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(data));
        List<Notification> posted = shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Reads the first posted notification, so this message must be the only or the first one
        // posted.
        assertEquals("Room change", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertTrue(new PrefManager(app).getHasNotification());

        // `getSavedIntent` unwraps the notification's `PendingIntent`. Launching it and then
        // taking what the program started within 5_000 gives the intent that must reach Home.
        ProgramHost.launch(shadowOf(posted.get(0).contentIntent).getSavedIntent());
        assertShowsNotifications(home, ProgramHost.startedWithin(5_000));
    }

    @Test
    public void trayNotificationTapOpensNotificationsThroughSplash() {
        ActivityController<HomeActivity> home = home();
        // The messaging library's tray notification opens the launcher screen with the message's data, all Strings.
        Intent tray = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("request:code", "1").putExtra("title", "Room change");
        ProgramHost.launch(tray);
        ProgramHost.next(); // the notification result screen
        assertTrue(new PrefManager(app).getHasNotification());
        assertShowsNotifications(home, ProgramHost.startedWithin(5_000));
    }

    @Test
    public void refreshWorkerIsScheduledBuiltByTheAppsFactoryAndRefreshes() throws Exception {
        home();
        // `get()` blocks on the returned future. ENQUEUED means the unique work is scheduled but
        // has not run.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("RefreshEventData").get();
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        // WorkManager builds the work's worker with its configuration's factory.
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(app);
        Configuration conf = workManager.getConfiguration();
        // Parameters are built by hand from the work's id and tags, with empty input, run attempt
        // 0 and the configuration's executors and factory. The two trailing nulls leave out the
        // progress and foreground updaters.
        WorkerParameters params = new WorkerParameters(work.get(0).getId(), Data.EMPTY, work.get(0).getTags(),
                new WorkerParameters.RuntimeExtras(), 0, conf.getExecutor(), workManager.getWorkTaskExecutor(),
                conf.getWorkerFactory(), null, null);
        // The first tag is passed as the worker class name. `createWorkerWithDefaultFallback` asks
        // the app's factory first and otherwise falls back to building the class by reflection.
        ListenableWorker worker = conf.getWorkerFactory().createWorkerWithDefaultFallback(app, work.get(0).getTags().iterator().next(), params);
        assertTrue(worker instanceof RefreshEventDataWorker);
        // `startWork` returns a future; a success with no output data equals `Result.success()`.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get());
    }

    @Test
    public void requiredUpdateShowsTheDialogAndAsksTheStore() throws Exception {
        // Publish a required update for versions below the next one, and let the app fetch at once.
        FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(
                new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build());
        // `minVersionCode` is one above the running build. With a `VERSION_CODE` of 40 it is 41,
        // so the installed build counts as below the minimum.
        FirebaseRemoteConfig.published.put("android_version_update", "{\"minVersionCode\": " + (BuildConfig.VERSION_CODE + 1)
                + ", \"title\": \"Update needed\", \"message\": \"A new version is out\", \"type\": \"required\"}");
        SplashActivity splash = (SplashActivity) ProgramHost.startProgram();
        // The fake reports an update at `VERSION_CODE + 1` as available.
        FakeAppUpdateManager store = new FakeAppUpdateManager(app);
        store.setUpdateAvailable(BuildConfig.VERSION_CODE + 1);
        // It is placed in the manager's private field by reflection after the splash exists. The
        // splash's manager therefore talks to the fake when the dialog's button is pressed.
        Field storeField = AppForceUpdateManager.class.getDeclaredField("appUpdateManager");
        storeField.setAccessible(true);
        storeField.set(splash.getAppForceUpdateManager(), store);

        ProgramHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title view is appcompat's `alertTitle`, so the dialog must be an appcompat
        // `AlertDialog`.
        assertEquals("Update needed", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Becomes true once the manager has started the immediate update flow on the fake.
        ProgramHost.waitUntil(store::isImmediateFlowVisible);

        // Delivers an OK result with request code 3874 to the splash, after which the splash must
        // go on to start Home within 20_000.
        shadowOf(splash).callOnActivityResult(3874, Activity.RESULT_OK, null);
        assertEquals(HomeActivity.class.getName(), ProgramHost.startedWithin(20_000).getComponent().getClassName());
    }

    @Test
    public void reviewIsAskedForWhenTheEventEndsOncePerVersion() {
        home();
        // 0 means no review has been asked for yet after this fresh start.
        assertEquals(0, new PrefManager(app).getLastAppReviewVersion());
        // The event ends now.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("sched.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("UPDATE DbEventConfig SET endTime = ?", new Object[] {System.currentTimeMillis()});
        db.close();

        ProgramHost.launch(new Intent(app, HomeActivity.class));
        // The stored version becomes the build's `VERSION_CODE` once the review was asked for; the
        // next started service is then the review binding.
        ProgramHost.waitUntil(() -> new PrefManager(app).getLastAppReviewVersion() == BuildConfig.VERSION_CODE);
        assertEquals("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE", shadowOf(app).getNextStartedService().getAction());

        ProgramHost.launch(new Intent(app, HomeActivity.class));
        // The condition never holds, so this runs the full 1_500 and gives a second request time
        // to appear. A null next service shows the same version is not asked again.
        ProgramHost.runUntil(() -> false, 1_500);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void screenViewsEventsErrorsAndTracesReachFirebase() {
        // Firebase's libraries check `Log.isLoggable` before writing their detailed lines. Raising
        // these tags to VERBOSE makes the lines the test waits on appear in `ShadowLog`.
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.VERBOSE);
        ShadowLog.setLoggable("FA", Log.VERBOSE);
        home();
        ProgramHost.waitUntil(() -> logged("FA", "name=view_item,") && logged("FA", "item_name=Schedule"));
        assertTrue(logged("FA", "name=view_item_list,"));
        // Logging an error through `Logger` must end in the crash library persisting a non-fatal
        // event.
        Logger.INSTANCE.logError(new IllegalStateException("job test"));
        ProgramHost.waitUntil(() -> logged("FirebaseCrashlytics", "Persisting non-fatal event"));
        assertTrue(logged("FirebasePerformance", "Logging trace metric: GetConfig_v2"));
    }
}
