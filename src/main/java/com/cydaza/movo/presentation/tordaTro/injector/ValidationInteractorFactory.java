/*
 * Has no instance form: the component calls the static provideInteractor directly to get the
 * activity's TordaTroPresenter from a TordaTroNavigator and a ViewStateLookup.
 */
package com.cydaza.movo.presentation.tordaTro.injector;

import fenrevik.TordaTroNavigator;
import fenrevik.TordaTroPresenter;

import viewstate.ViewStateLookup;

import di.Preconditions2;

/**
 * This is a dagger-generated file. Do not modify directly.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ValidationInteractorFactory {
  public static TordaTroPresenter provideInteractor(TordaTroActivityModule instance,
      TordaTroNavigator useCase, ViewStateLookup viewStateLookup) {
    return Preconditions2.checkProvidesReturn(instance.providePresenter(useCase, viewStateLookup));
  }
}
