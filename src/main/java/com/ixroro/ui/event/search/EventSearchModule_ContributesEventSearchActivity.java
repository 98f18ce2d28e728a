/*
 * Registers EventSearchActivity with dagger-android. It declares a subcomponent whose factory
 * builds an AndroidInjector for that activity. It then binds that factory into a map keyed by
 * EventSearchActivity.class, where a dispatching injector can find it by the activity's class.
 */
package com.ixroro.ui.event.search;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module binds an instance of {@link EventSearchActivitySubcomponent.Factory} to
 * {@link AndroidInjector}.
 */
@dagger.Module(subcomponents = EventSearchModule_ContributesEventSearchActivity.EventSearchActivitySubcomponent.class)
public abstract class EventSearchModule_ContributesEventSearchActivity {
  private EventSearchModule_ContributesEventSearchActivity() {}

  @Subcomponent
  public interface EventSearchActivitySubcomponent extends AndroidInjector<EventSearchActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventSearchActivity> {}
  }

  @Binds
  @IntoMap
  @ClassKey(EventSearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EventSearchActivitySubcomponent.Factory factory);
}
