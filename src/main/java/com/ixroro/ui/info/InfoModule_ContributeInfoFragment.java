/*
 * Maps InfoFragment.class to its subcomponent factory in the dagger.android multibinding. This
 * lets a DispatchingAndroidInjector create the fragment's subcomponent and inject it.
 */
package com.ixroro.ui.info;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = InfoModule_ContributeInfoFragment.InfoFragmentSubcomponent.class)
public abstract class InfoModule_ContributeInfoFragment {
  private InfoModule_ContributeInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InfoFragmentSubcomponent.Factory builder);

  /**
   * Has no modules, so InfoFragment can only receive bindings its parent graph offers.
   */
  @Subcomponent
  public interface InfoFragmentSubcomponent extends AndroidInjector<InfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InfoFragment> {}
  }
}
