/*
 * Builds ProfileEditViewModel instances for Dagger from three providers. get() resolves each
 * provider at call time and passes the values, in constructor order, to newInstance, so every
 * get() call yields a new view model. create only wraps the providers and resolves nothing.
 */
package com.ixroro.ui.user.profile;

import com.ixroro.repositories.profile.ModifyProfileUseCase;
import com.ixroro.repositories.user.GetUserUseCase;
import com.ixroro.ui.widget.ImageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileEditViewModel_Factory implements Factory<ProfileEditViewModel> {
  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<ModifyProfileUseCase> modifyProfileUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  /**
   * Providers are stored as given, so a null provider is only noticed when get() calls it.
   */
  public ProfileEditViewModel_Factory(Provider<ImageHelper> imageHelperProvider,
      Provider<ModifyProfileUseCase> modifyProfileUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    this.imageHelperProvider = imageHelperProvider;
    this.modifyProfileUseCaseProvider = modifyProfileUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
  }

  @Override
  public ProfileEditViewModel get() {
    return newInstance(imageHelperProvider.get(), modifyProfileUseCaseProvider.get(), getUserUseCaseProvider.get());
  }

  public static ProfileEditViewModel_Factory create(Provider<ImageHelper> imageHelperProvider,
      Provider<ModifyProfileUseCase> modifyProfileUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider) {
    return new ProfileEditViewModel_Factory(imageHelperProvider, modifyProfileUseCaseProvider, getUserUseCaseProvider);
  }

  /**
   * Static entry that constructs the view model from values already at hand, bypassing the
   * providers. The argument order must match the ProfileEditViewModel constructor.
   */
  public static ProfileEditViewModel newInstance(ImageHelper imageHelper,
      ModifyProfileUseCase modifyProfileUseCase, GetUserUseCase getUserUseCase) {
    return new ProfileEditViewModel(imageHelper, modifyProfileUseCase, getUserUseCase);
  }
}
