/*
 * Ties CustomPageActivity to its own subcomponent factory in the dagger.android class-keyed map.
 * This lets a DispatchingAndroidInjector find the factory when the activity requests injection.
 */
package com.ixroro.ui.info;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = CustomPageModule_ContributeCustomPageActivity.CustomPageActivitySubcomponent.class)
public abstract class CustomPageModule_ContributeCustomPageActivity {
  private CustomPageModule_ContributeCustomPageActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CustomPageActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CustomPageActivitySubcomponent.Factory builder);

  /**
   * Declares no modules, so the activity's graph holds only what the parent component already
   * provides.
   */
  @Subcomponent
  public interface CustomPageActivitySubcomponent extends AndroidInjector<CustomPageActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CustomPageActivity> {}
  }
}
