/*
 * Application entry point: it builds the Dagger component, lets DaggerApplication inject the
 * fields below during super.onCreate(), then uses those objects to start logging, native loading,
 * Rx error handling, remote config, time-zone data and WorkManager. Any use of an injected field
 * must come after super.onCreate().
 */
package com.ixroro

import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import androidx.work.WorkManager
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.facebook.soloader.SoLoader
import com.google.firebase.FirebaseApp
import com.jakewharton.threetenabp.AndroidThreeTen
import com.ixroro.di.component.AppComponent
import com.ixroro.di.component.DaggerAppComponent
import com.ixroro.manager.work.WorkFactory
import com.ixroro.repositories.data.GetRemoteConfigUseCase
import com.ixroro.utils.Logger
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import timber.log.Timber

class App : DaggerApplication() {

  @Inject lateinit var loggingTree: LoggingTree
  @Inject lateinit var getRemoteConfigUseCase: GetRemoteConfigUseCase
  @Inject lateinit var workFactory: WorkFactory
  @Inject lateinit var appMonitor: AppMonitor
  @Inject lateinit var networkFlipperPlugin: NetworkFlipperPlugin

  lateinit var appComponent: AppComponent
    private set

  init {
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
  }

  override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
    // Kept in appComponent for other code; it is assigned only when DaggerApplication asks for the
    // injector, so reading it earlier throws UninitializedPropertyAccessException.
    appComponent = DaggerAppComponent.builder().application(this).build()
    return appComponent
  }

  override fun onCreate() {
    // Firebase's own start-up provider may not have run (hosts that install no content providers);
    // the graph below needs it.
    FirebaseApp.initializeApp(this)
    super.onCreate()
    Timber.plant(loggingTree)
    SoLoader.init(this, /* native exopackage */ false)
    // Rx errors that reach no subscriber go to Logger rather than to the thread's
    // uncaught-exception handler.
    RxJavaPlugins.setErrorHandler {
      Logger.logError(it)
    }
    getRemoteConfigUseCase.initConfig()
    AndroidThreeTen.init(this)
    // WorkManager.initialize throws if WorkManager is already set up, so its automatic start-up
    // must not have run; workFactory then creates every worker.
    WorkManager.initialize(
    this,
    Configuration.Builder()
      .setWorkerFactory(workFactory)
      .build())
  }
}
