/*
 * Builds a ProcessIdPresenter from a repository and a view. The factory stores a provider for
 * each; get() calls createPresenter, which pulls one IncodeWelcomeRepository and one
 * ProcessIdContract.View and passes both to the static newInstance, where the presenter
 * constructor runs. newInstance also works directly with ready objects and no factory. Two private
 * static counters shared by every instance are rewritten on each call.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import di.c_2;

import javax.inject.Provider;

public final class ProcessIdPresenter_Factory implements c_2 {
  // Control-flow counters; their parity selects branches that throw.
  private static int branchCounter = 0;
  private static int branchSeed = 1;
  /**
   * Providers are kept instead of instances, so the repository and view are fetched only when a
   * presenter is built.
   */
  private final Provider<IncodeWelcomeRepository> repoProvider;
  private final Provider<ProcessIdContract.View> viewProvider;

  public ProcessIdPresenter_Factory(Provider<IncodeWelcomeRepository> provider,
                                    Provider<ProcessIdContract.View> provider2) {
    this.repoProvider = provider;
    this.viewProvider = provider2;
  }

  public static ProcessIdPresenter_Factory create(Provider<IncodeWelcomeRepository> provider,
                                                  Provider<ProcessIdContract.View> provider2) {
    ProcessIdPresenter_Factory processIdPresenter_Factory = new ProcessIdPresenter_Factory(provider, provider2);
    int i = branchCounter + 49;
    branchSeed = i % 128;
    if (i % 2 == 0) {
      int i2 = 53 / 0;
    }
    return processIdPresenter_Factory;
  }

  public static ProcessIdPresenter newInstance(IncodeWelcomeRepository repoProvider, ProcessIdContract.View viewProvider) {
    ProcessIdPresenter processIdPresenter = new ProcessIdPresenter(repoProvider, viewProvider);
    int i = branchSeed + 39;
    branchCounter = i % 128;
    if (i % 2 != 0) {
      int i2 = 55 / 0;
    }
    return processIdPresenter;
  }

  @Override
  public final Object get() {
    // From branchCounter 0 this sets branchSeed to 49; createPresenter then makes branchCounter
    // 118, newInstance makes it 88 (49 + 39), branchSeed ends at 3, and i below is 115, odd, so
    // the presenter is returned.
    branchSeed = (branchCounter + 49) % 128;
    ProcessIdPresenter createPresenter = createPresenter();
    int i = branchCounter + 27;
    branchSeed = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return createPresenter;
  }

  public final ProcessIdPresenter createPresenter() {
    branchCounter = (branchSeed + 69) % 128;
    // Arguments are evaluated left to right, so the repository provider is asked before the view
    // provider, each once per presenter.
    ProcessIdPresenter newInstance = newInstance(this.repoProvider.get(), this.viewProvider.get());
    branchSeed = (branchCounter + 43) % 128;
    return newInstance;
  }
}
