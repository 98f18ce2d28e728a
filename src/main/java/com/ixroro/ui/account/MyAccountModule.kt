/*
 * Dagger module wiring the account screen: a generated injector for MyAccountFragment plus a
 * ViewModel binding.
 */
package com.ixroro.ui.account

import androidx.lifecycle.ViewModel
import com.ixroro.di.module.ViewModelFactory
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class MyAccountModule {

    @ContributesAndroidInjector
    abstract fun contributeMyAccountFragment(): MyAccountFragment

    /**
     * Adds MyAccountViewModel to the multibound ViewModel map, keyed by its class.
     */
    @Binds
    @IntoMap
    @ViewModelFactory.ViewModelKey(key = MyAccountViewModel::class)
    abstract fun bindViewModel(viewModel: MyAccountViewModel): ViewModel
}
