/*
 * A Robolectric shadow that replaces SoLoader.init with an empty body, so app start-up in these
 * tests loads no native libraries.
 */
package com.ixroro;

import android.content.Context;
import com.facebook.soloader.SoLoader;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The host has no native library folder: SoLoader's start-up has nothing to load here. */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    public static void init(Context context, boolean nativeExopackage) {}
}
