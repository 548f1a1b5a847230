/*
 * Builds NamePresenter instances from a repository provider and a view provider. get calls
 * createPresenter, which reads both providers and passes the results to newInstance, which runs
 * the NamePresenter constructor. Each call to get constructs a new presenter, because newInstance
 * always uses new. The static create method only stores the providers, so no dependency is fetched
 * until the first get.
 */
package com.telrofen.welcome_sdk.ui.name;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import di.c_2;

import javax.inject.Provider;

public final class NamePresenter_Factory implements c_2 {
  // Counters driving the parity checks in the methods below.
  private static int opaqueCounter = 1;
  private static int opaqueState;

  /**
   * The repository provider is read again for every presenter built.
   */
  private final Provider<IncodeWelcomeRepository> repositoryProvider;

  /**
   * The view provider is read again for every presenter built.
   */
  private final Provider<NameContract.View> viewProvider;

  public NamePresenter_Factory(
      Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<NameContract.View> viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public Object get() {
    int step = opaqueCounter + 11;
    opaqueState = step % 128;
    if (step % 2 != 0) {
      createPresenter();
      throw null;
    }
    NamePresenter presenter = createPresenter();
    opaqueCounter = (opaqueState + 81) % 128;
    return presenter;
  }

  public static NamePresenter_Factory create(
      Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<NameContract.View> viewProvider) {
    NamePresenter_Factory factory = new NamePresenter_Factory(repositoryProvider, viewProvider);
    int step = opaqueCounter + 77;
    opaqueState = step % 128;
    if (step % 2 != 0) {
      int unreachable = 57 / 0;
    }
    return factory;
  }

  /**
   * This static method builds a presenter from dependencies that are already resolved, with no
   * providers involved.
   */
  public static NamePresenter newInstance(
      IncodeWelcomeRepository repository, NameContract.View view) {
    // The arguments follow the constructor's order, repository first and then view.
    NamePresenter presenter = new NamePresenter(repository, view);
    opaqueState = (opaqueCounter + 17) % 128;
    return presenter;
  }

  public NamePresenter createPresenter() {
    opaqueState = (opaqueCounter + 65) % 128;
    // Java evaluates arguments left to right, so the repository provider is read before the view
    // provider. If either call throws, no presenter is constructed.
    NamePresenter presenter = newInstance(repositoryProvider.get(), viewProvider.get());
    int step = opaqueCounter + 107;
    opaqueState = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return presenter;
  }
}
