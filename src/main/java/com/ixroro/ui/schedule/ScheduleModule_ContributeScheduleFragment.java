/*
 * Registers ScheduleFragment with Android injection: it declares a subcomponent for the fragment
 * and binds that subcomponent's factory into a map keyed by ScheduleFragment.class, where a
 * DispatchingAndroidInjector looks it up.
 */
package com.ixroro.ui.schedule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ScheduleModule_ContributeScheduleFragment.ScheduleFragmentSubcomponent.class
)
public abstract class ScheduleModule_ContributeScheduleFragment {
  /**
   * Private, since the class only carries binding declarations and is never instantiated.
   */
  private ScheduleModule_ContributeScheduleFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ScheduleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ScheduleFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ScheduleFragmentSubcomponent extends AndroidInjector<ScheduleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScheduleFragment> {}
  }
}
