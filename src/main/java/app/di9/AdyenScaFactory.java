/*
 * Produces the BriviNiaRepository by handing the AdyenSCAApiApiDefinition from its provider to
 * AdyenScaModule.provideAdyenScaApi. get() reads the provider on each call and goes through the
 * static provideInstance, so the module method runs once per get() and its result is passed to
 * Preconditions2.checkNotNull.
 */
package app.di9;

import app.brivinia.BriviNiaRepository;
import com.cydaza.rider.sca.data.AdyenSCAApiApiDefinition;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

/**
 * Turns the Adyen API definition into the BriviNiaRepository that AdyenScaResourceFactory
 * depends on.
 */
public final class AdyenScaFactory implements Factory<BriviNiaRepository> {
  public final AdyenScaModule module;

  public final Provider2<AdyenSCAApiApiDefinition> definitionProvider;

  public AdyenScaFactory(AdyenScaModule module,
      Provider2<AdyenSCAApiApiDefinition> definitionProvider) {
    this.module = module;
    this.definitionProvider = definitionProvider;
  }

  public static AdyenScaFactory create(AdyenScaModule module,
      Provider2<AdyenSCAApiApiDefinition> definitionProvider) {
    return new AdyenScaFactory(module, definitionProvider);
  }

  public static BriviNiaRepository provideInstance(AdyenScaModule module,
      AdyenSCAApiApiDefinition definition) {
    return Preconditions2.checkNotNull(module.provideAdyenScaApi(definition));
  }

  @Override
  public BriviNiaRepository get() {
    // Nothing is cached here; repeated get() calls rebuild the repository unless the provider or
    // the module reuses instances.
    return provideInstance(module, definitionProvider.get());
  }
}
