/*
 * Registers SplashActivity for Dagger Android injection and binds SplashViewModel into the
 * ViewModel map under its class key, which lets ViewModelFactory build it.
 */
package com.ixroro.ui.splash

import androidx.lifecycle.ViewModel
import com.ixroro.di.module.ViewModelFactory
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class SplashModule {

    @ContributesAndroidInjector
    abstract fun contributeSplashActivity(): SplashActivity

    @Binds
    @IntoMap
    @ViewModelFactory.ViewModelKey(key = SplashViewModel::class)
    abstract fun bindViewModel(viewModel: SplashViewModel): ViewModel
}
