/*
 * Drives the app under Robolectric the way a user and the system would. startBackend opens
 * EventBackend on the port from the app.base.url system property. startProgram and launch build
 * screens from intents and record their controllers, and closeAll tears those screens down after
 * each test. runUntil is the one wait loop: startedWithin, waitUntil, started, next and home all
 * poll through it, alternating main-looper time with real sleeps so that background threads can
 * finish. get and texts read what the backend returns and what a screen shows.
 */
package com.ixroro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.EventBackend;
import com.ixroro.ui.home.HomeActivity;
import com.ixroro.ui.splash.SplashActivity;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The program's host under Robolectric: the backend stand-in, the screens it starts, and what they show. */
public final class ProgramHost {
    /**
     * Holds every controller that launch builds, in launch order. It is static, so screens from
     * one test stay recorded until closeAll empties the list.
     */
    private static final List<ActivityController<? extends Activity>> launched = new ArrayList<>();

    private ProgramHost() {}

    /** Starts the backend stand-in on the port of the app's base-URL setting. */
    public static EventBackend startBackend() {
        return EventBackend.start(URI.create(System.getProperty("app.base.url")).getPort());
    }

    /** Launches the launcher screen, as the system does when the program starts. */
    public static Activity startProgram() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    /**
     * Builds the screen named by the intent's component and takes it through setup (create, start,
     * resume, visible). The intent must therefore carry an explicit component, because an implicit
     * intent has no component to read the class name from.
     */
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            launched.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            // A component class missing from the classpath becomes an unchecked failure, so
            // callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Closes the screens launched so far, as the end of the program's process would, so no work of theirs reaches the next test. */
    public static void closeAll() {
        // Each screen is paused, stopped and destroyed in lifecycle order. The list is then
        // cleared so the next test starts with no screens recorded.
        for (ActivityController<? extends Activity> screen : launched) screen.pause().stop().destroy();
        launched.clear();
    }

    /** Runs the main looper while background work goes on, until [done] holds or [millis] pass; tells which. */
    public static boolean runUntil(BooleanSupplier done, long millis) {
        // Each pass first advances the main looper's clock by 20 ms and runs whatever falls due,
        // then checks done. So done is tested at least once even when millis is 0. The deadline is
        // wall-clock time, and the 20 ms real sleep gives background threads time to post their
        // results before the next pass.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * This is the usual wait in these tests: up to 20 seconds of wall time, and a timeout fails as
     * an assertion instead of returning false.
     */
    public static void waitUntil(BooleanSupplier done) {
        if (!runUntil(done, 20_000)) throw new AssertionError("timed out waiting");
    }

    /** The next screen that the program starts within [millis], or null. */
    public static Intent startedWithin(long millis) {
        // A one-slot array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes each intent it returns, so a start seen here is not seen again by a later call.
        // When nothing starts in time, the slot stays null and null is returned.
        Intent[] started = new Intent[1];
        runUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis);
        return started[0];
    }

    /** The next screen that the program starts within five seconds. */
    public static Intent started() {
        Intent intent = startedWithin(5_000);
        if (intent == null) throw new AssertionError("no screen was started");
        return intent;
    }

    /** Waits for the next screen that the program starts and launches it. */
    public static Activity next() {
        // Unlike started, this waits up to 20 seconds and then builds the screen through launch,
        // so closeAll also closes that screen.
        Intent started = startedWithin(20_000);
        if (started == null) throw new AssertionError("no screen was started");
        return launch(started);
    }

    /** Starts the program, which routes the seed event to Home, and opens Home. */
    public static HomeActivity home() {
        // The cast throws ClassCastException if the first screen the launcher starts is not
        // HomeActivity.
        startProgram();
        return (HomeActivity) next();
    }

    /** The body of a GET on the backend stand-in, error bodies included. */
    public static String get(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // HttpURLConnection throws on getInputStream for status 400 and above, so those
            // responses are read from the error stream instead. The body is always decoded as
            // UTF-8, whatever charset the response declares.
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of a screen's visible text views, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view hides its whole subtree, so the walk stops there. The walk is depth-first
        // with each parent before its children, which yields layout order.
        if (!view.isShown()) return;
        // Empty text views are skipped, so the list holds only text a user could read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
