/*
 * A Robolectric shadow for WorkManager.initialize that drops any instance kept from an earlier
 * application object and initializes afresh for the context it is given.
 */
package com.ixroro;

import android.content.Context;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host creates the app once per test in one process: each app gets its own WorkManager, as in its own process. */
@Implements(WorkManager.class)
public class ShadowWorkManager {
    @Implementation
    protected static void initialize(Context context, Configuration configuration) {
        // The delegate is cleared first, so initialize does not find an instance left over from
        // the previous test's application.
        WorkManagerImpl.setDelegate(null);
        WorkManagerImpl.initialize(context, configuration);
    }
}
