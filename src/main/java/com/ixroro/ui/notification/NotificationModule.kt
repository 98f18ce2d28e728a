/*
 * Connects the notification screen to Dagger by binding NotificationViewModel into the ViewModel
 * map under a ViewModelFactory.ViewModelKey for its class, and by generating an injector for
 * NotificationFragment.
 */
package com.ixroro.ui.notification

import androidx.lifecycle.ViewModel
import com.ixroro.di.module.ViewModelFactory
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class NotificationModule {

  @ViewModelFactory.ViewModelKey(NotificationViewModel::class)
  @Binds
  @IntoMap
  abstract fun bindViewModel(viewModel: NotificationViewModel): ViewModel

  @ContributesAndroidInjector
  abstract fun contributeNotificationFragment(): NotificationFragment
}
