/*
 * Registers the event-auth screen with Dagger by generating an Android injector for
 * EventAuthActivity and adding EventAuthViewModel to the ViewModel map under its class key.
 */
package com.ixroro.ui.event.login

import androidx.lifecycle.ViewModel

import com.ixroro.di.module.ViewModelFactory

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class EventAuthModule {

    @ContributesAndroidInjector
    abstract fun contributeEventAuthActivity(): EventAuthActivity

    @Binds
    @IntoMap
    @ViewModelFactory.ViewModelKey(key = EventAuthViewModel::class)
    abstract fun bindViewModel(viewModel: EventAuthViewModel): ViewModel
}
