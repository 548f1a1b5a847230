/*
 * Supplies the presenter from PhoneValidatorPresenterModule.providePlaceholderPresenter, which
 * takes no inputs. The component registers it under PhonePrefixSelectorFragment.class, and each
 * get calls the module again.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector;

import app.presentation.base.BasePresenter2;

public final class ViewModelFactory implements di.c_2<BasePresenter2<?>> {
  public final PhoneValidatorPresenterModule module;

  public ViewModelFactory(PhoneValidatorPresenterModule module) {
    this.module = module;
  }

  public static ViewModelFactory create(PhoneValidatorPresenterModule module) {
    return new ViewModelFactory(module);
  }

  public static BasePresenter2<?> provideInstance(PhoneValidatorPresenterModule module) {
    return di.Preconditions2.checkProvidesReturn(module.providePlaceholderPresenter());
  }

  @Override
  public BasePresenter2<?> get() {
    return provideInstance(module);
  }
}
