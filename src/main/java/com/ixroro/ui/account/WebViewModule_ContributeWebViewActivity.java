/*
 * Declares a module that registers a subcomponent for WebViewActivity. It puts the subcomponent's
 * factory into the class-keyed map of AndroidInjector factories, which lets a dispatching injector
 * inject the activity.
 */
package com.ixroro.ui.account;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = WebViewModule_ContributeWebViewActivity.WebViewActivitySubcomponent.class
)
public abstract class WebViewModule_ContributeWebViewActivity {
  /**
   * The private constructor prevents instantiation, since the module only carries binding
   * declarations.
   */
  private WebViewModule_ContributeWebViewActivity() {}

  @Binds
  @IntoMap
  @ClassKey(WebViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebViewActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewActivity> {}
  }
}
