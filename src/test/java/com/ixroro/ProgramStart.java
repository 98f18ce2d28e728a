/*
 * Walks the program from its launcher screen through every screen it routes to, printing each
 * screen's class and visible texts without asserting anything. EventBackend is started once for
 * the class. The fixed qualifiers give every run the same screen size, so the printed texts do not
 * depend on the default device.
 */
package com.ixroro;

import android.app.Activity;
import android.content.Intent;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The program's start (README: "Start the program"): the backend stand-in, then the launcher screen, and every screen
 * it routes to, with what each one shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ProgramStart {

    @BeforeClass
    public static void backend() {
        ProgramHost.startBackend();
    }

    @Test
    public void start() {
        Activity screen = ProgramHost.startProgram();
        while (screen != null) {
            // The next start is looked up before the texts are printed, which gives each screen up
            // to five seconds to load its content. The walk ends at the first screen that starts
            // nothing within that time.
            Intent next = ProgramHost.startedWithin(5_000);
            System.out.println("== " + screen.getClass().getSimpleName() + ": " + ProgramHost.texts(screen));
            screen = next == null ? null : ProgramHost.launch(next);
        }
    }
}
