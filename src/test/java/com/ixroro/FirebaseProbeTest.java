package com.ixroro;

import android.content.Context;
import android.os.Looper;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import com.facebook.soloader.SoLoader;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jakewharton.threetenabp.AndroidThreeTen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FirebaseProbeTest {
  @Test public void probe() throws Exception {
    Context c = RuntimeEnvironment.getApplication();
    System.out.println("PROBE start");
    SoLoader.init(c, false);
    System.out.println("PROBE soloader ok");
    AndroidThreeTen.init(c);
    WorkManager.initialize(c, new Configuration.Builder().build());
    System.out.println("PROBE work ok");
    FirebaseCrashlytics cr = FirebaseCrashlytics.getInstance();
    cr.log("x"); cr.recordException(new RuntimeException("probe")); cr.setCustomKey("k", "v");
    System.out.println("PROBE crashlytics ok");
    FirebaseAnalytics fa = FirebaseAnalytics.getInstance(c);
    fa.setUserProperty("confID", "demo"); fa.logEvent("probe", null);
    System.out.println("PROBE analytics ok");
    FirebaseMessaging.getInstance().setAutoInitEnabled(true);
    FirebaseMessaging.getInstance().subscribeToTopic("event_announcement_demo");
    System.out.println("PROBE messaging ok");
    for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); }
    System.out.println("PROBE done");
  }
}
