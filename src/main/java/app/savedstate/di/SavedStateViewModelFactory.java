package app.savedstate.di;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

import app.actions.ConversationExtensionViewModelFactory;

import di.c_2;
import di.Preconditions2;

public final class SavedStateViewModelFactory implements c_2<ConversationExtensionViewModelFactory> {
  /**
   * The caller supplies the module, the registry owner and the default bundle. The module's result
   * passes through Preconditions2.checkProvidesReturn before it is returned.
   */
  public static ConversationExtensionViewModelFactory createViewModel(
      ConversationExtensionModule instance, SavedStateRegistryOwner source, Bundle sourceDefault) {
    return Preconditions2.checkProvidesReturn(instance.provideConversationExtensionViewModel(source, sourceDefault));
  }
}
