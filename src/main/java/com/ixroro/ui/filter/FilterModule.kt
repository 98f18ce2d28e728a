/*
 * Registers FilterViewModel in Dagger's ViewModel map under its class key, and has Dagger generate
 * an injector for FilterActivity so it can receive injected members.
 */
package com.ixroro.ui.filter

import androidx.lifecycle.ViewModel

import com.ixroro.di.module.ViewModelFactory

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class FilterModule {
    @Binds
    @IntoMap
    @ViewModelFactory.ViewModelKey(FilterViewModel::class)
    abstract fun bindViewModel(viewModel: FilterViewModel): ViewModel

    @ContributesAndroidInjector
    abstract fun contributeFilterActivity(): FilterActivity
}
