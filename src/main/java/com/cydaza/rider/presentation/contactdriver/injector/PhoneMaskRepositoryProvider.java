/*
 * Builds a PhoneMaskRepository from a PhoneMaskApiDefinition through
 * PhoneMaskModule.providePhoneMaskRepository. In the contact-driver component it sits between
 * PhoneMaskServiceProvider and PhoneMaskUseCaseProvider, and each of those links is wrapped by
 * DoubleCheck.provider.
 */
package com.cydaza.rider.presentation.contactdriver.injector;

import com.cydaza.rider.data.phonemask.PhoneMaskApiDefinition;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import phonemask.PhoneMaskRepository;

public final class PhoneMaskRepositoryProvider implements Factory<PhoneMaskRepository> {
  public final PhoneMaskModule module;

  public final Provider<PhoneMaskApiDefinition> phoneMaskApiDefinitionProvider;

  public PhoneMaskRepositoryProvider(PhoneMaskModule module,
      Provider<PhoneMaskApiDefinition> phoneMaskApiDefinitionProvider) {
    this.module = module;
    this.phoneMaskApiDefinitionProvider = phoneMaskApiDefinitionProvider;
  }

  @Override
  public PhoneMaskRepository get() {
    // Resolves one definition per call from whatever provider it was given; in the component that
    // is the DoubleCheck-wrapped definition provider.
    return providePhoneMaskRepository(module, phoneMaskApiDefinitionProvider.get());
  }

  public static PhoneMaskRepositoryProvider create(PhoneMaskModule module,
      Provider<PhoneMaskApiDefinition> phoneMaskApiDefinitionProvider) {
    return new PhoneMaskRepositoryProvider(module, phoneMaskApiDefinitionProvider);
  }

  public static PhoneMaskRepository providePhoneMaskRepository(PhoneMaskModule instance,
      PhoneMaskApiDefinition phoneMaskApiDefinition) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneMaskRepository(phoneMaskApiDefinition));
  }
}
