/*
 * Supplies the Firebase analytics and crashlytics clients as one shared instance each.
 * AnalyticsManager reaches consumers only through the BaseAnalyticsRecorder type, and the Context
 * for FirebaseAnalytics comes from AppModule.
 */
package com.ixroro.di.module

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixroro.analytics.AnalyticsManager
import com.ixroro.analytics.PerformanceTracker
import com.ixroro.repositories.BaseAnalyticsRecorder
import com.ixroro.utils.BasePerformanceTracker
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AnalyticsModule {

    @Provides
    @Singleton
    fun firebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    @Provides
    @Singleton
    fun firebaseCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Unscoped alias: each injection resolves AnalyticsManager again, so whether recorders share
     * one object depends on AnalyticsManager's own binding.
     */
    @Provides
    fun analyticsRecorder(analyticsManager: AnalyticsManager): BaseAnalyticsRecorder = analyticsManager

    /**
     * Unscoped, so each injection point gets its own PerformanceTracker.
     */
    @Provides
    fun performanceTracker(): BasePerformanceTracker = PerformanceTracker()
}
