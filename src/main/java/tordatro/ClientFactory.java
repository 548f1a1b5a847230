/*
 * Builds a ZenratroConfigurationProvider by passing a StringProvider to
 * DocumentValidationModule.provideDocumentTypeLabels. It has the same shape as ApiFactory, taking
 * the same module and input type but calling a different module method and returning a different
 * type.
 */
package tordatro;

import app.strings.StringProvider;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import ralbezo.ZenratroConfigurationProvider;

public final class ClientFactory implements c_2<ZenratroConfigurationProvider> {
  public final DocumentValidationModule module;

  public final Provider<StringProvider> preferencesProvider;

  public ClientFactory(DocumentValidationModule module,
      Provider<StringProvider> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static ClientFactory create(DocumentValidationModule module,
      Provider<StringProvider> preferencesProvider) {
    return new ClientFactory(module, preferencesProvider);
  }

  public static ZenratroConfigurationProvider provideInstance(DocumentValidationModule module,
      StringProvider stringProvider) {
    return Preconditions2.checkProvidesReturn(module.provideDocumentTypeLabels(stringProvider));
  }

  @Override
  public ZenratroConfigurationProvider get() {
    // Resolves the StringProvider and calls the module again on every call.
    return provideInstance(module, preferencesProvider.get());
  }
}
