/*
 * Builds the PhoneMaskUseCase from a PhoneMaskResource via
 * PhoneMaskModule.providePhoneMaskUseCase. In the contact-driver component it is the last link of
 * the phone-mask chain, passed through DoubleCheck.provider, and its output goes to
 * ContactDriverViewModelProvider.
 */
package com.cydaza.rider.presentation.contactdriver.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import phonemask.PhoneMaskResource;
import phonemask.PhoneMaskUseCase;

public final class ContactDriverGetterUseCaseProvider implements Factory<PhoneMaskUseCase> {
  public final PhoneMaskModule module;

  public final Provider<PhoneMaskResource> phoneMaskResourceProvider;

  public ContactDriverGetterUseCaseProvider(PhoneMaskModule module,
      Provider<PhoneMaskResource> phoneMaskResourceProvider) {
    this.module = module;
    this.phoneMaskResourceProvider = phoneMaskResourceProvider;
  }

  @Override
  public PhoneMaskUseCase get() {
    // In the component the provider read here is the field named phoneMaskUseCaseProvider, which
    // yields PhoneMaskResource, not PhoneMaskUseCase.
    return provideGetterUseCase(module, phoneMaskResourceProvider.get());
  }

  public static ContactDriverGetterUseCaseProvider create(PhoneMaskModule module,
      Provider<PhoneMaskResource> phoneMaskResourceProvider) {
    return new ContactDriverGetterUseCaseProvider(module, phoneMaskResourceProvider);
  }

  public static PhoneMaskUseCase provideGetterUseCase(PhoneMaskModule instance,
      PhoneMaskResource phoneMaskResource) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneMaskUseCase(phoneMaskResource));
  }
}
