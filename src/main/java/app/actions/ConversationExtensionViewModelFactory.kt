/*
 * Supplies ConversationExtensionViewModel with a SavedStateHandle seeded from defaultArgs, from
 * which it reads its url and size.
 */
package app.actions

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class ConversationExtensionViewModelFactory(
  owner: SavedStateRegistryOwner,
  defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

  override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
    // Ignores key and modelClass and casts unchecked to T.
    return ConversationExtensionViewModel(handle) as T
  }
}
