/*
 * Root Dagger graph of the app; its @Singleton bindings live as long as the component. The builder
 * must receive the Application through application() before build(). AppModule derives both
 * Context and App from that instance, and most modules need Context somewhere in their chain. Once
 * built, inject(app) fills the App's injected members. The three provision methods let code that
 * is not injected pull shared objects out of the graph.
 */
package com.ixroro.di.component

import android.app.Application
import com.ixroro.App
import com.ixroro.AppReviewer
import com.ixroro.EventDetailsProvider
import com.ixroro.di.module.AnalyticsModule
import com.ixroro.di.module.ApiModule
import com.ixroro.di.module.AppModule
import com.ixroro.di.module.DatabaseModule
import com.ixroro.di.module.NetworkModule
import com.ixroro.repositories.preferences.InAppMessagingManager
import com.ixroro.ui.account.MyAccountModule
import com.ixroro.ui.account.WebViewModule
import com.ixroro.ui.auth.AuthenticationModule
import com.ixroro.ui.auth.ResetPasswordModule
import com.ixroro.ui.directory.DirectoryModule
import com.ixroro.ui.event.auth.EventAuthPasswallModule
import com.ixroro.ui.event.discovery.EventDiscoveryModule
import com.ixroro.ui.event.login.EventAuthModule
import com.ixroro.ui.event.search.EventSearchModule
import com.ixroro.ui.filter.FilterModule
import com.ixroro.ui.home.HomeModule
import com.ixroro.ui.info.CustomPageModule
import com.ixroro.ui.info.InfoModule
import com.ixroro.ui.info.ResultModule
import com.ixroro.ui.map.GoogleMapModule
import com.ixroro.ui.map.MapModule
import com.ixroro.ui.map.VenueMapModule
import com.ixroro.ui.notification.NotificationModule
import com.ixroro.ui.registration.RegistrationFormModule
import com.ixroro.ui.schedule.ScheduleModule
import com.ixroro.ui.session.SessionDetailsModule
import com.ixroro.ui.splash.SplashModule
import com.ixroro.ui.user.detail.UserDetailModule
import com.ixroro.ui.user.list.UserListModule
import com.ixroro.ui.user.profile.ProfileEditModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * AndroidSupportInjectionModule supplies the injector maps that dagger.android uses for
 * support-library fragments. All listed modules feed one graph, so each binding may be declared
 * only once across all of them.
 */
@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class, ApiModule::class, NetworkModule::class, AnalyticsModule::class, DatabaseModule::class,
        AuthenticationModule::class, CustomPageModule::class, DirectoryModule::class, EventAuthModule::class,
        EventAuthPasswallModule::class, EventDiscoveryModule::class, EventSearchModule::class, FilterModule::class,
        GoogleMapModule::class, HomeModule::class, InfoModule::class, MapModule::class, MyAccountModule::class,
        NotificationModule::class, ProfileEditModule::class, RegistrationFormModule::class, ResetPasswordModule::class,
        ResultModule::class, ScheduleModule::class, SessionDetailsModule::class, SplashModule::class,
        UserDetailModule::class, UserListModule::class, VenueMapModule::class, WebViewModule::class
    ]
)
interface AppComponent : AndroidInjector<App> {

    /**
     * AppReviewer comes from AppModule's unscoped provider, so every call of this method builds a
     * new one.
     */
    fun appReviewer(): AppReviewer

    fun eventDetailsProvider(): EventDetailsProvider

    fun inAppMessagingManager(): InAppMessagingManager

    @Component.Builder
    interface Builder {
        /**
         * Puts the given Application into the graph as an instance. build() throws
         * IllegalStateException if this was never called.
         */
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
