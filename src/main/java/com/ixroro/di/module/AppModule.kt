/*
 * Turns the Application bound in AppComponent's builder into the Context and App types that other
 * modules ask for. It also supplies app-wide helpers built from that Context.
 */
package com.ixroro.di.module

import android.app.Application
import android.content.Context
import com.ixroro.App
import com.ixroro.AppReviewer
import com.ixroro.RemoteConfig
import com.ixroro.manager.NotificationManager
import com.ixroro.manager.work.WorkScheduler
import com.ixroro.repositories.BaseNotificationManager
import com.ixroro.repositories.BaseWorkScheduler
import com.ixroro.utils.BaseRemoteConfig
import com.ixroro.utils.TimeBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule {

    /**
     * Singleton, so every Context injection receives the Application itself, never an Activity
     * context.
     */
    @Provides
    @Singleton
    fun context(app: Application): Context = app

    /**
     * Unchecked cast: the Application passed to the builder must be an App, or the first injection
     * of App throws ClassCastException.
     */
    @Provides
    fun app(app: Application): App = app as App

    /**
     * This provider and those below are unscoped, so each injection point receives a fresh object.
     */
    @Provides
    fun provideBaseAppReviewer(): AppReviewer = AppReviewer()

    @Provides
    fun provideBaseNotificationManager(context: Context): BaseNotificationManager = NotificationManager(context)

    @Provides
    fun provideBaseWorkScheduler(context: Context): BaseWorkScheduler = WorkScheduler(context)

    @Provides
    fun provideRemoteConfig(): BaseRemoteConfig = RemoteConfig()

    @Provides
    fun provideTimeBuilder(context: Context): TimeBuilder = TimeBuilder(context)
}
