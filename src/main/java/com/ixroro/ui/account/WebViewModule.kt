/*
 * Lets Dagger Android generate an injector for WebViewActivity.
 */
package com.ixroro.ui.account

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class WebViewModule {

    @ContributesAndroidInjector
    abstract fun contributeWebViewActivity(): WebViewActivity
}
