/*
 * Registers DirectoryFragment for Dagger Android injection. The module declares a subcomponent for
 * the fragment and binds that subcomponent's factory into the AndroidInjector.Factory map under
 * the DirectoryFragment class key. A DispatchingAndroidInjector can then look up that key to
 * inject the fragment.
 */
package com.ixroro.ui.directory;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DirectoryModule_ContributeDirectoryFragment.DirectoryFragmentSubcomponent.class)
public abstract class DirectoryModule_ContributeDirectoryFragment {
  private DirectoryModule_ContributeDirectoryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DirectoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DirectoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  
  public interface DirectoryFragmentSubcomponent extends AndroidInjector<DirectoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DirectoryFragment> {}
  }
}
