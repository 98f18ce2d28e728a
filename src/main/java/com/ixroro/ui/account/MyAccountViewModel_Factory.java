/*
 * Builds a MyAccountViewModel from nine dependencies: an account manager, the event-config lookup,
 * a message builder, use cases that fetch and delete event data, use cases that modify the profile
 * and the user, and use cases that get the user and the user's detail display data. Each
 * dependency comes from its own provider, stored when the factory is constructed. get calls every
 * provider once and passes the results to newInstance, which calls the view model constructor. The
 * factory keeps no built objects, so each get call returns a new view model.
 */
package com.ixroro.ui.account;

import com.ixroro.repositories.AccountManager;
import com.ixroro.repositories.config.GetEventConfigUseCase;
import com.ixroro.repositories.data.DeleteEventDataUseCase;
import com.ixroro.repositories.data.FetchEventDataUseCase;
import com.ixroro.repositories.profile.ModifyProfileUseCase;
import com.ixroro.repositories.user.GetUserDetailDisplayDataUseCase;
import com.ixroro.repositories.user.GetUserUseCase;
import com.ixroro.repositories.user.ModifyUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountViewModel_Factory implements Factory<MyAccountViewModel> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider;

  private final Provider<MyAccountMessageBuilder> myAccountMessageBuilderProvider;

  private final Provider<DeleteEventDataUseCase> deleteEventDataUseCaseProvider;

  private final Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider;

  private final Provider<ModifyProfileUseCase> modifyProfileUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<ModifyUserUseCase> modifyUserUseCaseProvider;

  private final Provider<GetUserDetailDisplayDataUseCase> getUserDetailDisplayDataUseCaseProvider;

  /**
   * Only stores the nine providers; no dependency is built until get runs.
   */
  public MyAccountViewModel_Factory(Provider<AccountManager> accountManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<MyAccountMessageBuilder> myAccountMessageBuilderProvider,
      Provider<DeleteEventDataUseCase> deleteEventDataUseCaseProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<ModifyProfileUseCase> modifyProfileUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ModifyUserUseCase> modifyUserUseCaseProvider,
      Provider<GetUserDetailDisplayDataUseCase> getUserDetailDisplayDataUseCaseProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.getEventConfigUseCaseProvider = getEventConfigUseCaseProvider;
    this.myAccountMessageBuilderProvider = myAccountMessageBuilderProvider;
    this.deleteEventDataUseCaseProvider = deleteEventDataUseCaseProvider;
    this.fetchEventDataUseCaseProvider = fetchEventDataUseCaseProvider;
    this.modifyProfileUseCaseProvider = modifyProfileUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.modifyUserUseCaseProvider = modifyUserUseCaseProvider;
    this.getUserDetailDisplayDataUseCaseProvider = getUserDetailDisplayDataUseCaseProvider;
  }

  @Override
  public MyAccountViewModel get() {
    // Providers are called left to right in constructor-parameter order, ending with the
    // detail-display use case. If one throws, the providers after it are not called and no view
    // model is created.
    return newInstance(accountManagerProvider.get(), getEventConfigUseCaseProvider.get(), myAccountMessageBuilderProvider.get(), deleteEventDataUseCaseProvider.get(), fetchEventDataUseCaseProvider.get(), modifyProfileUseCaseProvider.get(), getUserUseCaseProvider.get(), modifyUserUseCaseProvider.get(), getUserDetailDisplayDataUseCaseProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor. The nine provider types all differ,
   * so the compiler rejects any swapped arguments.
   */
  public static MyAccountViewModel_Factory create(
      Provider<AccountManager> accountManagerProvider,
      Provider<GetEventConfigUseCase> getEventConfigUseCaseProvider,
      Provider<MyAccountMessageBuilder> myAccountMessageBuilderProvider,
      Provider<DeleteEventDataUseCase> deleteEventDataUseCaseProvider,
      Provider<FetchEventDataUseCase> fetchEventDataUseCaseProvider,
      Provider<ModifyProfileUseCase> modifyProfileUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<ModifyUserUseCase> modifyUserUseCaseProvider,
      Provider<GetUserDetailDisplayDataUseCase> getUserDetailDisplayDataUseCaseProvider) {
    return new MyAccountViewModel_Factory(accountManagerProvider, getEventConfigUseCaseProvider, myAccountMessageBuilderProvider, deleteEventDataUseCaseProvider, fetchEventDataUseCaseProvider, modifyProfileUseCaseProvider, getUserUseCaseProvider, modifyUserUseCaseProvider, getUserDetailDisplayDataUseCaseProvider);
  }

  /**
   * Lets a caller build the view model directly from ready objects; the parameter order mirrors
   * the MyAccountViewModel constructor.
   */
  public static MyAccountViewModel newInstance(AccountManager accountManager,
      GetEventConfigUseCase getEventConfigUseCase, MyAccountMessageBuilder myAccountMessageBuilder,
      DeleteEventDataUseCase deleteEventDataUseCase,
      FetchEventDataUseCase fetchEventDataUseCase, ModifyProfileUseCase modifyProfileUseCase,
      GetUserUseCase getUserUseCase, ModifyUserUseCase modifyUserUseCase,
      GetUserDetailDisplayDataUseCase getUserDetailDisplayDataUseCase) {
    return new MyAccountViewModel(accountManager, getEventConfigUseCase, myAccountMessageBuilder, deleteEventDataUseCase, fetchEventDataUseCase, modifyProfileUseCase, getUserUseCase, modifyUserUseCase, getUserDetailDisplayDataUseCase);
  }
}
