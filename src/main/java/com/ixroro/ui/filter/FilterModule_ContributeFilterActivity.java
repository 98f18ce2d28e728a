/*
 * Registers FilterActivity with dagger-android. It declares a subcomponent whose factory creates
 * an AndroidInjector for that activity, and binds the factory into a map keyed by
 * FilterActivity.class. A dispatching injector can then find the right injector from the
 * activity's class.
 */
package com.ixroro.ui.filter;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module binds an instance of {@link FilterActivitySubcomponent.Factory} to
 * {@link AndroidInjector}.
 */
@dagger.Module(subcomponents = FilterModule_ContributeFilterActivity.FilterActivitySubcomponent.class)
public abstract class FilterModule_ContributeFilterActivity {
  private FilterModule_ContributeFilterActivity() {}

  @Subcomponent
  public interface FilterActivitySubcomponent extends AndroidInjector<FilterActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FilterActivity> {}
  }

  @Binds
  @IntoMap
  @ClassKey(FilterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FilterActivitySubcomponent.Factory factory);
}
