/*
 * Generates the Dagger Android injector that fills ResultActivity's injected fields.
 */
package com.ixroro.ui.info

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ResultModule {

    @ContributesAndroidInjector
    abstract fun contributeResultActivity(): ResultActivity
}
