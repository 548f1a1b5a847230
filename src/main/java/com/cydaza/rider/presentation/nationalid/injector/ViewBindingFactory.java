/*
 * Turns an IdPromptNavigator into the IdPromptViewModel through
 * NationalIdModule.provideNationalIdPresenter, rejecting a null result.
 */
package com.cydaza.rider.presentation.nationalid.injector;

import idprompt.IdPromptNavigator;
import idprompt.IdPromptViewModel;

import dagger.internal.Preconditions;

public final class ViewBindingFactory {
  public static IdPromptViewModel provideViewModel(NationalIdModule instance,
      IdPromptNavigator controller) {
    return Preconditions.checkNotNullFromProvides(instance.provideNationalIdPresenter(controller));
  }
}
