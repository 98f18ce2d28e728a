/*
 * Registers SplashActivity with dagger.android by binding its subcomponent factory into the
 * injector-factory map under SplashActivity.class; the abstract class with a private constructor
 * only carries these declarations and is never instantiated.
 */
package com.ixroro.ui.splash;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SplashModule_ContributeSplashActivity.SplashActivitySubcomponent.class)
public abstract class SplashModule_ContributeSplashActivity {
  private SplashModule_ContributeSplashActivity() {}

  @Binds
  @ClassKey(SplashActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {
    }
  }
}
