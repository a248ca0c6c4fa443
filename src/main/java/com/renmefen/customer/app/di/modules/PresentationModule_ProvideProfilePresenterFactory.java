/*
 * Supplies ProfilePresenter objects built by PresentationModule.provideProfilePresenter from a
 * SessionManager and three user interactors: GetUser, EditUser and ChangePassWord. The module and
 * the four providers are stored at construction. get() sends them through provideInstance, which
 * reads each provider, and then through proxyProvideProfilePresenter, which calls the module and
 * checks the result.
 */
package com.renmefen.customer.app.di.modules;

import com.renmefen.customer.app.util.SessionManager;
import com.renmefen.customer.domain.interactors.user.ChangePassWord;
import com.renmefen.customer.domain.interactors.user.EditUser;
import com.renmefen.customer.domain.interactors.user.GetUser;
import com.renmefen.customer.presentation.presenters.profile.ProfilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModule_ProvideProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final PresentationModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GetUser> getUserProvider;

  private final Provider<EditUser> editUserProvider;

  private final Provider<ChangePassWord> changePassWordProvider;

  public PresentationModule_ProvideProfilePresenterFactory(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider, Provider<GetUser> getUserProvider,
      Provider<EditUser> editUserProvider, Provider<ChangePassWord> changePassWordProvider) {
    // Holding providers rather than values means nothing is created until the first get().
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.getUserProvider = getUserProvider;
    this.editUserProvider = editUserProvider;
    this.changePassWordProvider = changePassWordProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Not cached: each call re-reads all four providers and calls the module again.
    return provideInstance(module, sessionManagerProvider, getUserProvider, editUserProvider, changePassWordProvider);
  }

  public static ProfilePresenter provideInstance(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider, Provider<GetUser> getUserProvider,
      Provider<EditUser> editUserProvider, Provider<ChangePassWord> changePassWordProvider) {
    // The reads happen in parameter order, SessionManager first and ChangePassWord last; a
    // throwing provider stops the ones after it.
    return proxyProvideProfilePresenter(module, sessionManagerProvider.get(), getUserProvider.get(), editUserProvider.get(), changePassWordProvider.get());
  }

  public static PresentationModule_ProvideProfilePresenterFactory create(PresentationModule module,
      Provider<SessionManager> sessionManagerProvider, Provider<GetUser> getUserProvider,
      Provider<EditUser> editUserProvider, Provider<ChangePassWord> changePassWordProvider) {
    return new PresentationModule_ProvideProfilePresenterFactory(module, sessionManagerProvider, getUserProvider, editUserProvider, changePassWordProvider);
  }

  /**
   * Callers that already hold the four values can use this directly and skip the providers
   * entirely.
   */
  public static ProfilePresenter proxyProvideProfilePresenter(PresentationModule instance,
      SessionManager sessionManager, GetUser getUser, EditUser editUser,
      ChangePassWord changePassWord) {
    // A null from provideProfilePresenter becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProfilePresenter(sessionManager, getUser, editUser, changePassWord), "Cannot return null from a non-@Nullable @Provides method");
  }
}
