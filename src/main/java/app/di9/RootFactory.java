/*
 * Wraps the Psd2Api from psd2ApiProvider as a Psd2Resource using Psd2ApiModule.providePsd2Resource
 * and returns the null-checked result; every get() call repeats the provider read and the module
 * call.
 */
package app.di9;

import di.Factory;
import di.Preconditions2;
import di.Provider2;
import psd22.Psd2Api;
import psd22.Psd2Resource;

public final class RootFactory implements Factory<Psd2Resource> {
  public final Psd2ApiModule module;

  /**
   * A Provider2, not the dagger.internal.Provider that Psd2RepositoryFactory holds.
   */
  public final Provider2<Psd2Api> psd2ApiProvider;

  public RootFactory(Psd2ApiModule module, Provider2<Psd2Api> psd2ApiProvider) {
    this.module = module;
    this.psd2ApiProvider = psd2ApiProvider;
  }

  public static RootFactory create(Psd2ApiModule module, Provider2<Psd2Api> psd2ApiProvider) {
    return new RootFactory(module, psd2ApiProvider);
  }

  public static Psd2Resource provideInstance(Psd2ApiModule module, Psd2Api psd2Api) {
    return Preconditions2.checkNotNull(module.providePsd2Resource(psd2Api));
  }

  @Override
  public Psd2Resource get() {
    return provideInstance(module, psd2ApiProvider.get());
  }
}
