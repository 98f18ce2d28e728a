/*
 * Turns the single Retrofit instance into one proxy per server interface. Every proxy shares that
 * Retrofit's OkHttp client, so all calls pass through the interceptor chain that NetworkModule
 * builds. @Singleton means each proxy is created once per component.
 */
package com.ixroro.di.module

import com.ixroro.network.assets.AssetsApi
import com.ixroro.network.auth.AuthApi
import com.ixroro.network.event.EventsApi
import com.ixroro.network.feedback.FeedbackApi
import com.ixroro.network.notification.NotificationsApi
import com.ixroro.network.registration.RegistrationApi
import com.ixroro.network.schedule.SessionsApi
import com.ixroro.network.user.UserApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class ApiModule {

    /**
     * Retrofit reads an endpoint's annotations when that method is first called, so a malformed
     * annotation fails on the first request, not when the proxy is created here.
     */
    @Provides
    @Singleton
    fun provideAssetsApi(retrofit: Retrofit): AssetsApi = retrofit.create(AssetsApi::class.java)

    @Provides
    @Singleton
    fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    @Provides
    @Singleton
    fun provideEventsApi(retrofit: Retrofit): EventsApi = retrofit.create(EventsApi::class.java)

    @Provides
    @Singleton
    fun provideFeedbackApi(retrofit: Retrofit): FeedbackApi = retrofit.create(FeedbackApi::class.java)

    @Provides
    @Singleton
    fun provideNotificationsApi(retrofit: Retrofit): NotificationsApi = retrofit.create(NotificationsApi::class.java)

    @Provides
    @Singleton
    fun provideRegistrationApi(retrofit: Retrofit): RegistrationApi = retrofit.create(RegistrationApi::class.java)

    @Provides
    @Singleton
    fun provideSessionsApi(retrofit: Retrofit): SessionsApi = retrofit.create(SessionsApi::class.java)

    @Provides
    @Singleton
    fun provideUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)
}
