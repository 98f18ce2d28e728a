/*
 * Dagger module that generates an injector for UserListActivity and adds UserListViewModel to a
 * multibound map of ViewModels, keyed by its class.
 */
package com.ixroro.ui.user.list

import androidx.lifecycle.ViewModel

import com.ixroro.di.module.ViewModelFactory

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class UserListModule {

    @ContributesAndroidInjector
    abstract fun contributeUserListActivity(): UserListActivity

    @Binds
    @IntoMap
    @ViewModelFactory.ViewModelKey(UserListViewModel::class)
    abstract fun bindViewModel(viewModel: UserListViewModel): ViewModel
}
