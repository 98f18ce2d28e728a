/*
 * Checks the one route the program takes at start: EventBackend is started once for the class, the
 * launcher screen is launched, and the first screen it starts must be HomeActivity.
 */
package com.ixroro;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.ixroro.ui.home.HomeActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void backend() {
        ProgramHost.startBackend();
    }

    @Test
    public void splashRoutesTheSeedEventToHome() {
        ProgramHost.startProgram();
        // next waits up to 20 seconds for that start. A launcher that routes nowhere therefore
        // fails here with an AssertionError, before the instanceof check runs.
        Activity home = ProgramHost.next();
        assertTrue(home instanceof HomeActivity);
    }
}
