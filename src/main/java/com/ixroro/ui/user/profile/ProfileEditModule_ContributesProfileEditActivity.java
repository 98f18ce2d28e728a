/*
 * Declares a Dagger subcomponent that injects ProfileEditActivity and binds its factory into a
 * multibound map keyed by the activity class. The dispatching Android injector picks the factory
 * from that map when the activity asks to be injected.
 */
package com.ixroro.ui.user.profile;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = ProfileEditModule_ContributesProfileEditActivity.ProfileEditActivitySubcomponent.class
)
public abstract class ProfileEditModule_ContributesProfileEditActivity {
  /**
   * The private constructor stops instantiation; the module only carries binding declarations.
   */
  private ProfileEditModule_ContributesProfileEditActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileEditActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileEditActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ProfileEditActivitySubcomponent extends AndroidInjector<ProfileEditActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileEditActivity> {}
  }
}
