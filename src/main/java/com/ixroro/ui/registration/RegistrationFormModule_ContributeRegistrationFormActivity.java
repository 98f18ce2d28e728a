/*
 * Registers RegistrationFormActivity for Android injection: the nested subcomponent's Factory is
 * bound into a map keyed by RegistrationFormActivity.class, which lets a dispatching injector look
 * up that factory by the activity's class and create a subcomponent that injects the activity.
 */
package com.ixroro.ui.registration;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = RegistrationFormModule_ContributeRegistrationFormActivity.RegistrationFormActivitySubcomponent.class
)
public abstract class RegistrationFormModule_ContributeRegistrationFormActivity {
  /**
   * Private and never called, because only the annotations on this class are read.
   */
  private RegistrationFormModule_ContributeRegistrationFormActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RegistrationFormActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegistrationFormActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface RegistrationFormActivitySubcomponent extends AndroidInjector<RegistrationFormActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegistrationFormActivity> {}
  }
}
