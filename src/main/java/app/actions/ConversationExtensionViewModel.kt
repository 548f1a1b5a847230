/*
 * Runs a conversation-extension sheet as a reducer: callers send Action values to dispatch, which
 * moves the state between Showing, Selected, Loading and Loaded and publishes it through state,
 * while one-shot EmptyEffect signals go out through effects. The items list works as a queue of
 * URLs: EmptyActionA pops its head into Showing and then loads it, and loading a different URL
 * while Loaded pushes the current URL onto the tail. Several actions route back into dispatch as
 * Load, so all URL changes pass through selectExtension.
 */
package app.actions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chat.message.MessagingTheme
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Missing saved-state arguments fall back to empty strings, so the first state is Showing with no
 * queue and an empty url or size.
 */
class ConversationExtensionViewModel(
  savedStateHandle: SavedStateHandle,
  initialState: ConversationExtensionState = ConversationExtensionState.Showing(
    items = emptyList(),
    url = savedStateHandle.get<String>("ConversationExtensionBottomSheetFragment.ARG_CONVERSATION_EXTENSION_URL").orEmpty(),
    size = savedStateHandle.get<String>("ConversationExtensionBottomSheetFragment.ARG_CONVERSATION_EXTENSION_SIZE").orEmpty(),
    theme = MessagingTheme.getDefault(),
    title = ""
  )
) : ViewModel() {

  private val mutableState = MutableStateFlow(initialState)
  val state: StateFlow<ConversationExtensionState> =
    mutableState.asStateFlow().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), mutableState.value)

  /**
   * The channel has the default capacity, so each send suspends until a collector of effects takes
   * it; that is why sends run in viewModelScope coroutines instead of blocking dispatch.
   */
  private val effectChannel = Channel<Effect>()
  val effects: Flow<Effect> = effectChannel.receiveAsFlow()

  fun dispatch(action: Action) {
    when (action) {
      Action.EmptyActionA -> showNextOrClose()
      is Action.Load -> selectExtension(action)
      is Action.RefreshTheme -> updateVariant(action)
      // Reloads the current url, which yields Selected with the queue unchanged because the url is
      // the same.
      Action.EmptyActionD -> dispatch(Action.Load(mutableState.value.url))
      is Action.UpdateTitle -> mutableState.update { it.copy(title = action.title.orEmpty()) }
      Action.EmptyActionE -> mutableState.update {
        ConversationExtensionState.Loading(
          items = it.items,
          url = it.url,
          size = it.size,
          theme = it.theme,
          title = ""
        )
      }
      Action.EmptyActionB -> {
        viewModelScope.launch {
          effectChannel.send(Effect.EmptyEffect)
        }
      }
      is Action.UpdateUrl -> dispatch(Action.Load(action.url))
      Action.EmptyActionC -> mutableState.update {
        ConversationExtensionState.Loaded(
          items = it.items,
          url = it.url,
          size = it.size,
          theme = it.theme,
          title = it.title
        )
      }
    }
  }

  private fun showNextOrClose() {
    val nextExtension = mutableState.value.items.firstOrNull()
    if (nextExtension != null) {
      val remainingExtensions = mutableState.value.items.drop(1)
      mutableState.update {
        ConversationExtensionState.Showing(
          items = remainingExtensions,
          url = nextExtension,
          size = it.size,
          theme = it.theme,
          title = it.title
        )
      }
      dispatch(Action.Load(nextExtension))
    } else {
      // The queue is empty, so this signals through effects instead of changing state.
      viewModelScope.launch {
        effectChannel.send(Effect.EmptyEffect)
      }
    }
  }

  private fun selectExtension(action: Action.Load) {
    mutableState.update {
      // Example: state Loaded with url a and items [b]; Load(c) gives Selected with url c and
      // items [b, a], while Load(a) keeps items [b].
      val isNewExtension = it.url != action.url
      ConversationExtensionState.Selected(
        items = if (it.isLoaded() && isNewExtension) {
          // Keep the loaded extension so it can be shown again later
          it.items + it.url
        } else {
          it.items
        },
        url = action.url,
        size = it.size,
        theme = it.theme,
        title = it.title
      )
    }
  }

  private fun ConversationExtensionState.isLoaded(): Boolean {
    return when (this) {
      is ConversationExtensionState.Loaded -> true
      else -> false
    }
  }

  private fun updateVariant(action: Action.RefreshTheme) {
    // Compares against the current theme first and leaves the state untouched when they are equal.
    if (action.theme != mutableState.value.theme) {
      mutableState.update { it.copy(theme = action.theme) }
    }
  }
}
