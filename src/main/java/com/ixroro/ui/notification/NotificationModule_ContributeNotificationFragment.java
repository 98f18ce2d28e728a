/*
 * Registers NotificationFragment with the Android injection map: the Factory of the nested
 * subcomponent is bound into a map keyed by NotificationFragment.class, so a dispatching injector
 * can find it by the fragment's class and build a subcomponent that injects that fragment.
 */
package com.ixroro.ui.notification;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = NotificationModule_ContributeNotificationFragment.NotificationFragmentSubcomponent.class
)
public abstract class NotificationModule_ContributeNotificationFragment {
  /**
   * Private and never called, because the class only carries annotations.
   */
  private NotificationModule_ContributeNotificationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface NotificationFragmentSubcomponent extends AndroidInjector<NotificationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationFragment> {}
  }
}
