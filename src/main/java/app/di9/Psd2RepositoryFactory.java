/*
 * Turns a Psd2ApiDefinition into a Psd2Api via Psd2ApiModule.provideApi; get() reads the
 * definition from its dagger.internal.Provider on every call and passes it to the static
 * provideInstance, which null-checks the module's return with Preconditions2.checkNotNull.
 */
package app.di9;

import com.cydaza.rider.data.payment.sca.psd2.Psd2ApiDefinition;
import di.Factory;
import di.Preconditions2;
import dagger.internal.Provider;
import psd22.Psd2Api;

public final class Psd2RepositoryFactory implements Factory<Psd2Api> {
  public final Psd2ApiModule module;

  public final Provider<Psd2ApiDefinition> definitionProvider;

  public Psd2RepositoryFactory(Psd2ApiModule module, Provider<Psd2ApiDefinition> definitionProvider) {
    this.module = module;
    this.definitionProvider = definitionProvider;
  }

  public static Psd2RepositoryFactory create(Psd2ApiModule module,
      Provider<Psd2ApiDefinition> definitionProvider) {
    return new Psd2RepositoryFactory(module, definitionProvider);
  }

  /**
   * Usable directly when a definition is already in hand, with no provider involved.
   */
  public static Psd2Api provideInstance(Psd2ApiModule module, Psd2ApiDefinition definition) {
    return Preconditions2.checkNotNull(module.provideApi(definition));
  }

  @Override
  public Psd2Api get() {
    return provideInstance(module, definitionProvider.get());
  }
}
