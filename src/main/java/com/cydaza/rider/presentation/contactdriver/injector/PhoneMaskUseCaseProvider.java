/*
 * Builds a PhoneMaskResource from a PhoneMaskRepository through
 * PhoneMaskModule.providePhoneMaskResource. The PhoneMaskUseCase itself comes from
 * ContactDriverGetterUseCaseProvider, which consumes this factory's output in the component.
 */
package com.cydaza.rider.presentation.contactdriver.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import phonemask.PhoneMaskRepository;
import phonemask.PhoneMaskResource;

public final class PhoneMaskUseCaseProvider implements Factory<PhoneMaskResource> {
  public final PhoneMaskModule module;

  public final Provider<PhoneMaskRepository> phoneMaskRepositoryProvider;

  public PhoneMaskUseCaseProvider(PhoneMaskModule module,
      Provider<PhoneMaskRepository> phoneMaskRepositoryProvider) {
    this.module = module;
    this.phoneMaskRepositoryProvider = phoneMaskRepositoryProvider;
  }

  @Override
  public PhoneMaskResource get() {
    // One repository lookup per call; the component gives it the DoubleCheck-wrapped repository
    // provider.
    return providePhoneMaskUseCase(module, phoneMaskRepositoryProvider.get());
  }

  public static PhoneMaskUseCaseProvider create(PhoneMaskModule module,
      Provider<PhoneMaskRepository> phoneMaskRepositoryProvider) {
    return new PhoneMaskUseCaseProvider(module, phoneMaskRepositoryProvider);
  }

  public static PhoneMaskResource providePhoneMaskUseCase(PhoneMaskModule instance,
      PhoneMaskRepository phoneMaskRepository) {
    // A null from providePhoneMaskResource throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneMaskResource(phoneMaskRepository));
  }
}
