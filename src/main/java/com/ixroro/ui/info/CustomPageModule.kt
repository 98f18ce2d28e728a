/*
 * Registers CustomPageActivity with Dagger's Android injector so it receives injections.
 */
package com.ixroro.ui.info

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class CustomPageModule {

    @ContributesAndroidInjector
    abstract fun contributeCustomPageActivity(): CustomPageActivity

}
