/*
 * Calls AdyenScaModule.provideAdyenScaResource with the repository that repositoryProvider yields,
 * checks the result with Preconditions2.checkNotNull and returns it, doing all of this afresh on
 * every get() call.
 */
package app.di9;

import app.brivinia.BriviNiaRepository;
import di.Factory;
import di.Preconditions2;
import di.Provider2;
import payment.adyen.AdyenScaResource;

/**
 * Sits between AdyenScaFactory and the two confirmation source factories. It wraps the
 * BriviNiaRepository as the AdyenScaResource that both of them take.
 */
public final class AdyenScaResourceFactory implements Factory<AdyenScaResource> {
  public final AdyenScaModule module;

  public final Provider2<BriviNiaRepository> repositoryProvider;

  public AdyenScaResourceFactory(AdyenScaModule module, Provider2<BriviNiaRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static AdyenScaResourceFactory create(AdyenScaModule module,
      Provider2<BriviNiaRepository> repositoryProvider) {
    return new AdyenScaResourceFactory(module, repositoryProvider);
  }

  /**
   * The repository is used as given and repositoryProvider is not read here, so callers must pass
   * an already built BriviNiaRepository.
   */
  public static AdyenScaResource provideInstance(AdyenScaModule module,
      BriviNiaRepository repository) {
    return Preconditions2.checkNotNull(module.provideAdyenScaResource(repository));
  }

  @Override
  public AdyenScaResource get() {
    return provideInstance(module, repositoryProvider.get());
  }
}
