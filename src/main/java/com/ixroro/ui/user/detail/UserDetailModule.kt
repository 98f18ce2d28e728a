/*
 * Dagger module that binds UserDetailViewModel into the ViewModel map, keyed by its class through
 * ViewModelFactory.ViewModelKey, and generates an Android injector for UserDetailActivity.
 */
package com.ixroro.ui.user.detail

import androidx.lifecycle.ViewModel

import com.ixroro.di.module.ViewModelFactory

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class UserDetailModule {

    @Binds
    @IntoMap
    @ViewModelFactory.ViewModelKey(UserDetailViewModel::class)
    abstract fun bindViewModel(viewModel: UserDetailViewModel): ViewModel

    @ContributesAndroidInjector
    abstract fun contributeUserDetailActivity(): UserDetailActivity
}
