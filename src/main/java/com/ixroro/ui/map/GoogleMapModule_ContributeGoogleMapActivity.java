/*
 * Registers GoogleMapActivity with the Android injection map: the subcomponent factory is bound
 * under the GoogleMapActivity.class key, where a dispatching injector looks it up to create the
 * subcomponent that injects the activity.
 */
package com.ixroro.ui.map;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = GoogleMapModule_ContributeGoogleMapActivity.GoogleMapActivitySubcomponent.class
)
public abstract class GoogleMapModule_ContributeGoogleMapActivity {
  /**
   * The class only carries binding declarations and is never instantiated.
   */
  private GoogleMapModule_ContributeGoogleMapActivity() {}

  @Binds
  @IntoMap
  @ClassKey(GoogleMapActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GoogleMapActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface GoogleMapActivitySubcomponent extends AndroidInjector<GoogleMapActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GoogleMapActivity> {}
  }
}
