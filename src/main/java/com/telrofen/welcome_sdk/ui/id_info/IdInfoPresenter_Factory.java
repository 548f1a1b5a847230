/*
 * Builds IdInfoPresenter objects from the view and the repository supplied by two providers that
 * each factory holds. get calls createInstance, which reads the view provider and then the
 * repository provider. It hands both to the static newInstance, where the presenter constructor
 * runs. create returns a factory only when its parity check passes. The static counters are shared
 * across all instances and change on each call.
 */
package com.telrofen.welcome_sdk.ui.id_info;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import di.c_2;

import javax.inject.Provider;

public final class IdInfoPresenter_Factory implements c_2 {
  private final Provider<IdInfoContract.View> viewProvider;

  private final Provider<IncodeWelcomeRepository> repositoryProvider;
  // Counters for the inserted branch checks; their parity decides which paths throw.
  private static int branchCounter;
  private static int branchParity = 1;

  public IdInfoPresenter_Factory(Provider<IdInfoContract.View> viewProvider,
      Provider<IncodeWelcomeRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static IdInfoPresenter_Factory create(Provider<IdInfoContract.View> viewProvider,
      Provider<IncodeWelcomeRepository> repositoryProvider) {
    IdInfoPresenter_Factory factory = new IdInfoPresenter_Factory(viewProvider, repositoryProvider);
    // With branchCounter at its default 0, i is 9, which is odd, so the factory is returned and
    // branchParity becomes 9.
    int i = branchCounter + 9;
    branchParity = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return factory;
  }

  public static IdInfoPresenter newInstance(IdInfoContract.View view,
      IncodeWelcomeRepository repository) {
    // The constructor takes the view first and the repository second, the reverse of the argument
    // order in GovernmentValidationPresenter_Factory.
    IdInfoPresenter presenter = new IdInfoPresenter(view, repository);
    branchParity = (branchCounter + 99) % 128;
    return presenter;
  }

  @Override
  public final Object get() {
    branchCounter = (branchParity + 103) % 128;
    IdInfoPresenter instance = createInstance();
    int i = branchCounter + 121;
    branchParity = i % 128;
    if (i % 2 == 0) {
      int i2 = 83 / 0;
      return instance;
    }
    return instance;
  }

  public final IdInfoPresenter createInstance() {
    branchCounter = (branchParity + 73) % 128;
    IdInfoPresenter presenter = newInstance(viewProvider.get(), repositoryProvider.get());
    int i = branchParity + 29;
    branchCounter = i % 128;
    if (i % 2 != 0) {
      int i2 = 61 / 0;
    }
    return presenter;
  }
}
