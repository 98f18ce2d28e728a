/*
 * Generates a Dagger injector for EventDiscoveryActivity and adds EventDiscoveryViewModel to the
 * multibound ViewModel map.
 */
package com.ixroro.ui.event.discovery

import androidx.lifecycle.ViewModel
import com.ixroro.di.module.ViewModelFactory
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class EventDiscoveryModule {

    @ContributesAndroidInjector
    abstract fun contributesEventDiscoveryActivity(): EventDiscoveryActivity

    /**
     * The map key is the EventDiscoveryViewModel class.
     */
    @Binds
    @IntoMap
    @ViewModelFactory.ViewModelKey(key = EventDiscoveryViewModel::class)
    abstract fun bindViewModel(viewModel: EventDiscoveryViewModel): ViewModel
}
