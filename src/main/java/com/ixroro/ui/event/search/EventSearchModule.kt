/*
 * Registers the event-search screen with Dagger by generating an Android injector for
 * EventSearchActivity and adding EventSearchViewModel to the ViewModel map under its class key.
 */
package com.ixroro.ui.event.search

import androidx.lifecycle.ViewModel

import com.ixroro.di.module.ViewModelFactory

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class EventSearchModule {

    @Binds
    @IntoMap
    @ViewModelFactory.ViewModelKey(key = EventSearchViewModel::class)
    abstract fun bindViewModel(viewModel: EventSearchViewModel): ViewModel

    @ContributesAndroidInjector
    abstract fun contributesEventSearchActivity(): EventSearchActivity

}
