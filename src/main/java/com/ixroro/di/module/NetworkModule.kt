/*
 * Builds the HTTP stack behind ApiModule's services: Moshi for JSON, an OkHttp client with the
 * app's interceptors, and a Retrofit that ties both together with RxJava2 return types. A request
 * passes ClientInfoRequestInterceptor, BaseUrlInterceptor, AuthTokenInterceptor and
 * ErrorInterceptor in that order, then the Flipper network interceptor, then the server. Every
 * piece is a singleton, so all services share one client and its connection pool.
 */
package com.ixroro.di.module

import android.content.Context
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.ixroro.network.AuthTokenInterceptor
import com.ixroro.network.BaseUrlInterceptor
import com.ixroro.network.ClientInfoRequestInterceptor
import com.ixroro.network.ErrorInterceptor
import com.ixroro.network.error.IgnoreJsonArrayErrorAdapter
import com.ixroro.persistence.PrefManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun prefs(context: Context): PrefManager = PrefManager(context)

    /**
     * Moshi tries adapters in the order they were added. The IgnoreJsonArrayError adapter is
     * therefore matched first, and the reflective KotlinJsonAdapterFactory stays last as the
     * fallback for all other classes.
     */
    @Provides
    @Singleton
    fun moshi(): Moshi = Moshi.Builder()
        .add(IgnoreJsonArrayErrorAdapter)
        .add(KotlinJsonAdapterFactory())
        .build()

    @Provides
    @Singleton
    fun clientInfoRequestInterceptor(): ClientInfoRequestInterceptor = ClientInfoRequestInterceptor()

    @Provides
    @Singleton
    fun errorInterceptor(): ErrorInterceptor = ErrorInterceptor()

    @Provides
    @Singleton
    fun flipperNetworkPlugin(): NetworkFlipperPlugin = NetworkFlipperPlugin()

    @Provides
    @Singleton
    fun httpClient(
        clientInfoRequestInterceptor: ClientInfoRequestInterceptor,
        baseUrlInterceptor: BaseUrlInterceptor,
        authTokenInterceptor: AuthTokenInterceptor,
        errorInterceptor: ErrorInterceptor,
        flipperPlugin: NetworkFlipperPlugin
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(clientInfoRequestInterceptor)
        .addInterceptor(baseUrlInterceptor)
        .addInterceptor(authTokenInterceptor)
        .addInterceptor(errorInterceptor)
        .addNetworkInterceptor(FlipperOkhttpInterceptor(flipperPlugin))
        .build()

    @Provides
    @Singleton
    fun retrofit(httpClient: OkHttpClient, moshi: Moshi): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("app.base.url", "https://agenda.example/"))
        .client(httpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
}
