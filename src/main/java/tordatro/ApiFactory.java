/*
 * Builds a ZenratroDocumentConfigurationProvider by passing a StringProvider, resolved from its
 * single provider, to DocumentValidationModule.provideValidationMessages. get() repeats both steps
 * on every call, and provideInstance serves callers that already hold the StringProvider.
 */
package tordatro;

import app.strings.StringProvider;

import document.capture.ZenratroDocumentConfigurationProvider;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class ApiFactory implements c_2<ZenratroDocumentConfigurationProvider> {
  public final DocumentValidationModule module;

  /**
   * Supplies the StringProvider, the module method's only input.
   */
  public final Provider<StringProvider> preferencesProvider;

  public ApiFactory(DocumentValidationModule module,
      Provider<StringProvider> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  public static ApiFactory create(DocumentValidationModule module,
      Provider<StringProvider> preferencesProvider) {
    return new ApiFactory(module, preferencesProvider);
  }

  public static ZenratroDocumentConfigurationProvider provideInstance(DocumentValidationModule module,
      StringProvider stringProvider) {
    return Preconditions2.checkProvidesReturn(module.provideValidationMessages(stringProvider));
  }

  @Override
  public ZenratroDocumentConfigurationProvider get() {
    // No result is kept between calls.
    return provideInstance(module, preferencesProvider.get());
  }
}
