/*
 * Registers ScheduleFragment for Dagger Android injection and binds ScheduleViewModel into the
 * ViewModel multibinding map under its class key.
 */
package com.ixroro.ui.schedule

import androidx.lifecycle.ViewModel
import com.ixroro.di.module.ViewModelFactory
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class ScheduleModule {

    @ContributesAndroidInjector
    abstract fun contributeScheduleFragment() : ScheduleFragment

    /**
     * The key must match the bound class, or lookups for ScheduleViewModel miss this entry.
     */
    @Binds
    @IntoMap
    @ViewModelFactory.ViewModelKey(key = ScheduleViewModel::class)
    abstract fun bindViewModel(viewModel: ScheduleViewModel) : ViewModel

}
