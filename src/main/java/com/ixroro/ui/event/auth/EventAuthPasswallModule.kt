/*
 * Registers EventAuthPasswallViewModel in Dagger's ViewModel map, keyed by its class through
 * ViewModelFactory.ViewModelKey, and has Dagger generate a member injector for
 * EventAuthPasswallActivity.
 */
package com.ixroro.ui.event.auth

import androidx.lifecycle.ViewModel

import com.ixroro.di.module.ViewModelFactory

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class EventAuthPasswallModule {

    @Binds
    @IntoMap
    @ViewModelFactory.ViewModelKey(key = EventAuthPasswallViewModel::class)
    abstract fun bindViewModel(viewModel: EventAuthPasswallViewModel): ViewModel

    @ContributesAndroidInjector
    abstract fun contributeEventPasswallActivity(): EventAuthPasswallActivity
}
