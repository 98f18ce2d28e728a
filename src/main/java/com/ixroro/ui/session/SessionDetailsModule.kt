/*
 * Dagger module that puts SessionDetailsViewModel into the ViewModel map under its class key and
 * generates an injector for SessionDetailsActivity.
 */
package com.ixroro.ui.session

import androidx.lifecycle.ViewModel
import com.ixroro.di.module.ViewModelFactory
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class SessionDetailsModule {

    @Binds
    @IntoMap
    @ViewModelFactory.ViewModelKey(SessionDetailsViewModel::class)
    abstract fun bindViewModel(viewModel: SessionDetailsViewModel): ViewModel

    @ContributesAndroidInjector
    abstract fun contributeSessionActivity(): SessionDetailsActivity
}
