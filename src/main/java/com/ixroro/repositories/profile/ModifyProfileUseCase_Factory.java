/*
 * Supplies ModifyProfileUseCase objects, which depend on the most collaborators in this package:
 * the profile and user repositories, three other use cases, PrefManager, an analytics recorder and
 * a performance tracker. get() resolves all eight providers in declaration order and passes the
 * results to newInstance, which builds a new use case. Some of these providers may be factories in
 * their own right, so one get() can build a whole tree of objects. For example, a
 * ModifyPersonUseCase provider backed by ModifyPersonUseCase_Factory requests four more
 * dependencies of its own. The constructor, create and newInstance share one parameter order, and
 * any change to it must be made in all three.
 */
package com.ixroro.repositories.profile;

import com.ixroro.persistence.PrefManager;
import com.ixroro.repositories.BaseAnalyticsRecorder;
import com.ixroro.repositories.person.ModifyPersonUseCase;
import com.ixroro.repositories.user.GetUserUseCase;
import com.ixroro.repositories.user.ModifyUserUseCase;
import com.ixroro.repositories.user.UserRepository;
import com.ixroro.utils.BasePerformanceTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyProfileUseCase_Factory implements Factory<ModifyProfileUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * This can be served by ModifyPersonUseCase_Factory. Resolving it therefore also resolves that
   * factory's own person, role, preferences and tracker providers.
   */
  private final Provider<ModifyPersonUseCase> modifyPersonUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<ModifyUserUseCase> modifyUserUseCaseProvider;

  /**
   * PrefManager is also injected into ProfileRepository, which this use case receives as well.
   * Whether the two hold the same instance is decided by the binding behind this provider, not by
   * this class.
   */
  private final Provider<PrefManager> prefManagerProvider;

  private final Provider<BaseAnalyticsRecorder> analyticsRecorderProvider;

  private final Provider<BasePerformanceTracker> performanceTrackerProvider;

  public ModifyProfileUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ModifyPersonUseCase> modifyPersonUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ModifyUserUseCase> modifyUserUseCaseProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<BaseAnalyticsRecorder> analyticsRecorderProvider,
      Provider<BasePerformanceTracker> performanceTrackerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.modifyPersonUseCaseProvider = modifyPersonUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.modifyUserUseCaseProvider = modifyUserUseCaseProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.analyticsRecorderProvider = analyticsRecorderProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
  }

  @Override
  public ModifyProfileUseCase get() {
    // All eight providers are called on every get(), from left to right. A failure in any of them
    // propagates out of this method before the use case is constructed.
    return newInstance(profileRepositoryProvider.get(), userRepositoryProvider.get(), modifyPersonUseCaseProvider.get(), getUserUseCaseProvider.get(), modifyUserUseCaseProvider.get(), prefManagerProvider.get(), analyticsRecorderProvider.get(), performanceTrackerProvider.get());
  }

  public static ModifyProfileUseCase_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ModifyPersonUseCase> modifyPersonUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ModifyUserUseCase> modifyUserUseCaseProvider,
      Provider<PrefManager> prefManagerProvider,
      Provider<BaseAnalyticsRecorder> analyticsRecorderProvider,
      Provider<BasePerformanceTracker> performanceTrackerProvider) {
    // This is a pass-through to the constructor. The providers are stored as given and are not
    // resolved until get() runs.
    return new ModifyProfileUseCase_Factory(profileRepositoryProvider, userRepositoryProvider, modifyPersonUseCaseProvider, getUserUseCaseProvider, modifyUserUseCaseProvider, prefManagerProvider, analyticsRecorderProvider, performanceTrackerProvider);
  }

  public static ModifyProfileUseCase newInstance(ProfileRepository profileRepository,
      UserRepository userRepository, ModifyPersonUseCase modifyPersonUseCase,
      GetUserUseCase getUserUseCase, ModifyUserUseCase modifyUserUseCase, PrefManager prefManager,
      BaseAnalyticsRecorder analyticsRecorder, BasePerformanceTracker performanceTracker) {
    // The eight parameter types are all distinct, so a reordered argument list fails to compile
    // rather than wiring the wrong dependency.
    return new ModifyProfileUseCase(profileRepository, userRepository, modifyPersonUseCase, getUserUseCase, modifyUserUseCase, prefManager, analyticsRecorder, performanceTracker);
  }
}
