/*
 * Declares a module that registers a subcomponent for MyAccountFragment. It adds the
 * subcomponent's factory to the class-keyed map of AndroidInjector factories, so a dispatching
 * injector can find the factory by the fragment's class and inject the fragment.
 */
package com.ixroro.ui.account;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = MyAccountModule_ContributeMyAccountFragment.MyAccountFragmentSubcomponent.class
)
public abstract class MyAccountModule_ContributeMyAccountFragment {
  private MyAccountModule_ContributeMyAccountFragment() {}

  /**
   * Puts the subcomponent factory into the map under the key MyAccountFragment.class. A second
   * binding for the same key would collide as a duplicate map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(MyAccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyAccountFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MyAccountFragmentSubcomponent extends AndroidInjector<MyAccountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAccountFragment> {}
  }
}
