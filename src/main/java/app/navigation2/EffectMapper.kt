/*
 * Translates internal AnimatedProgressPair effects into lists of public Event2 values. mapEffect
 * picks a public method by effect subtype, and that method runs a private mapper from the
 * companion inside mapEvents, passing the new EffectScope as the scope argument. The mapper reads
 * the effect's result and calls emit or emitWith on that scope with a builder, and the builder
 * creates the Event2. mapEvents then returns what the scope collected. No state is kept between
 * calls, so each effect is mapped on its own.
 */
package app.navigation2

import app.events.Event2
import app.events.Result2
import app.logging.Logger2
import app.model.Action2
import app.model.Conversation2
import app.model.Message
import app.model.MessagePage
import app.model.UpdateParser

/**
 * Has no fields, so the result of every method depends only on the effect passed in, and one
 * instance can map any number of effects.
 */
class EffectMapper {
  /** Maps an internal effect to its public events; effects without a public counterpart yield none. */
  fun mapEffect(effect: AnimatedProgressPair): List<Event2> =
      when (effect) {
        is AnimatedProgressPair.DismissEffect -> dismissEffects(effect)
        is AnimatedProgressPair.UploadEffect -> uploadEffects(effect)
        is AnimatedProgressPair.OpenConversationEffect -> openConversationEffects(effect)
        is AnimatedProgressPair.CloseConversationEffect -> closeConversationEffects(effect)
        is AnimatedProgressPair.OpenThreadEffect -> openThreadEffects(effect)
        is AnimatedProgressPair.ReloadEffect -> reloadEffectsOf(effect)
        is AnimatedProgressPair.ConversationUpdateEffect -> conversationUpdateEffects(effect)
        is AnimatedProgressPair.ConversationListEffect -> conversationListEffects(effect)
        is AnimatedProgressPair.ConversationRemovalEffect -> conversationRemovalEffects(effect)
        is AnimatedProgressPair.HistoryLoadEffect -> historyLoadEffects(effect)
        is AnimatedProgressPair.ClearEffect -> clearEffects(effect)
        is AnimatedProgressPair.SwitchEffect -> switchEffects(effect)
        is AnimatedProgressPair.NewConversationEffect -> newConversationEffects(effect)
        is AnimatedProgressPair.StatusChangeEffect -> statusChangeEffects(effect)
        is AnimatedProgressPair.SendFailedEffect -> reloadEffects(effect)
        is AnimatedProgressPair.VoidResultEffect -> voidResultEffects(effect)
        is AnimatedProgressPair.SelectionEffect -> selectionEffectsOf(effect)
        is AnimatedProgressPair.TextInputEffect -> textInputEffects(effect)
        is AnimatedProgressPair.ResultStatusEffect -> resultStatusEffects(effect)
        is AnimatedProgressPair.StateEffect -> stateEffects(effect)
        is AnimatedProgressPair.SelectionListEffect -> selectionEffects(effect)
        is AnimatedProgressPair.ConversationActionEffect -> conversationActionEffects(effect)
        is AnimatedProgressPair.LastMessageEffect -> lastMessageEffects(effect)
        else -> {
          // Any AnimatedProgressPair subtype without a branch above ends up here. A new effect
          // type is logged and dropped until a branch is added for it.
          Logger2.log(
              "EffectMapper",
              "Effect $effect has no public counterpart, skipping.",
          )
          // The caller gets an empty list for such an effect, not an exception.
          emptyList()
        }
      }

  /**
   * Like every per-type method below, this wraps its mapper in mapEvents. Inside the block, `this`
   * is the new EffectScope, which is handed to the mapper, and the returned list holds whatever
   * the mapper emitted on it.
   */
  fun resultStatusEffects(effect: AnimatedProgressPair.ResultStatusEffect): List<Event2> =
      mapEvents { mapResultStatus(effect, this) }

  fun dismissEffects(effect: AnimatedProgressPair.DismissEffect): List<Event2> =
      mapEvents { mapDismiss(effect, this) }

  fun uploadEffects(effect: AnimatedProgressPair.UploadEffect): List<Event2> =
      mapEvents { mapUpload(effect, this) }

  fun openConversationEffects(effect: AnimatedProgressPair.OpenConversationEffect): List<Event2> =
      mapEvents { mapOpenConversation(effect, this) }

  fun closeConversationEffects(effect: AnimatedProgressPair.CloseConversationEffect): List<Event2> =
      mapEvents { mapCloseConversation(effect, this) }

  fun openThreadEffects(effect: AnimatedProgressPair.OpenThreadEffect): List<Event2> =
      mapEvents { mapOpenThread(effect, this) }

  fun reloadEffectsOf(effect: AnimatedProgressPair.ReloadEffect): List<Event2> =
      mapEvents { mapReload(effect, this) }

  fun conversationUpdateEffects(effect: AnimatedProgressPair.ConversationUpdateEffect): List<Event2> =
      mapEvents { mapConversationUpdate(effect, this) }

  fun conversationListEffects(effect: AnimatedProgressPair.ConversationListEffect): List<Event2> =
      mapEvents { mapConversationList(effect, this) }

  fun conversationRemovalEffects(effect: AnimatedProgressPair.ConversationRemovalEffect): List<Event2> =
      mapEvents { mapConversationRemoval(effect, this) }

  fun voidResultEffects(effect: AnimatedProgressPair.VoidResultEffect): List<Event2> =
      mapEvents { mapVoidResult(effect, this) }

  fun historyLoadEffects(effect: AnimatedProgressPair.HistoryLoadEffect): List<Event2> =
      mapEvents { mapHistoryLoad(effect, this) }

  /**
   * SelectionListEffect goes through mapSingleMessagePage, so it yields an event only for a
   * successful page that holds exactly one message.
   */
  fun selectionEffects(effect: AnimatedProgressPair.SelectionListEffect): List<Event2> =
      mapEvents { mapSingleMessagePage(effect, this) }

  fun newConversationEffects(effect: AnimatedProgressPair.NewConversationEffect): List<Event2> =
      mapEvents { mapNewConversation(effect, this) }

  fun stateEffects(effect: AnimatedProgressPair.StateEffect): List<Event2> =
      mapEvents { mapStateEffects(effect, this) }

  /**
   * This method handles SendFailedEffect, not ReloadEffect (which goes to reloadEffectsOf). It
   * yields an event only when the result is a Failure.
   */
  fun reloadEffects(effect: AnimatedProgressPair.SendFailedEffect): List<Event2> =
      mapEvents { mapFailedSend(effect, this) }

  fun conversationActionEffects(effect: AnimatedProgressPair.ConversationActionEffect): List<Event2> =
      mapEvents { mapConversationAction(effect, this) }

  fun clearEffects(effect: AnimatedProgressPair.ClearEffect): List<Event2> =
      mapEvents { mapClear(effect, this) }

  fun selectionEffectsOf(effect: AnimatedProgressPair.SelectionEffect): List<Event2> =
      mapEvents { mapSelection(effect, this) }

  fun switchEffects(effect: AnimatedProgressPair.SwitchEffect): List<Event2> =
      mapEvents { mapSwitch(effect, this) }

  fun textInputEffects(effect: AnimatedProgressPair.TextInputEffect): List<Event2> =
      mapEvents { mapTextInput(effect, this) }

  fun lastMessageEffects(effect: AnimatedProgressPair.LastMessageEffect): List<Event2> =
      mapEvents { mapLastMessage(effect, this) }

  fun statusChangeEffects(effect: AnimatedProgressPair.StatusChangeEffect): List<Event2> =
      mapEvents { mapStatusChange(effect, this) }

  /**
   * Mappers (map...) decide from the effect's result which builders to pass to the scope. Builders
   * (...Effect and similar) each create one Event2. Many builders cast the result to Success or
   * Failure, so they must be reached only from the matching branch of their mapper.
   */
  companion object {
    private fun mapOpenConversation(effect: AnimatedProgressPair.OpenConversationEffect, scope: EffectScope) {
      // Only a successful result produces an event. A Failure emits nothing, so the error is not
      // surfaced as an Event2 here, and the same holds for the close, thread, reload and upload
      // mappers below.
      when (effect.result) {
        is Result2.Success -> {
          scope.emit { openConversationEffect(effect) }
        }
        is Result2.Failure -> Unit
      }
    }

    private fun mapCloseConversation(effect: AnimatedProgressPair.CloseConversationEffect, scope: EffectScope) {
      when (effect.result) {
        is Result2.Success -> {
          scope.emit { closeConversationEffect(effect) }
        }
        is Result2.Failure -> Unit
      }
    }

    private fun mapOpenThread(effect: AnimatedProgressPair.OpenThreadEffect, scope: EffectScope) {
      when (effect.result) {
        is Result2.Success -> {
          scope.emit { openThreadEffect(effect) }
        }
        is Result2.Failure -> Unit
      }
    }

    private fun mapReload(effect: AnimatedProgressPair.ReloadEffect, scope: EffectScope) {
      when (effect.result) {
        is Result2.Success -> {
          scope.emit { reloadEffect(effect) }
        }
        is Result2.Failure -> Unit
      }
    }

    /**
     * This is the reverse of the mappers above: Success emits nothing, and Failure emits
     * MessageFailed carrying the error.
     */
    private fun mapFailedSend(effect: AnimatedProgressPair.SendFailedEffect, scope: EffectScope) {
      when (effect.result) {
        is Result2.Success -> Unit
        is Result2.Failure -> {
          scope.emit { messageFailureEffect(effect) }
        }
      }
    }

    private fun mapVoidResult(effect: AnimatedProgressPair.VoidResultEffect, scope: EffectScope) {
      // Any Success value is replaced by Unit, and a Failure is passed on unchanged. Either way,
      // exactly one VoidResult event is emitted for the effect.
      val result = when (effect.result) {
        is Result2.Success -> Result2.Success(Unit)
        is Result2.Failure -> effect.result
      }
      scope.emit { voidResultEffect(result) }
    }

    private fun mapSingleMessagePage(effect: AnimatedProgressPair.SelectionListEffect, scope: EffectScope) {
      when (effect.result) {
        is Result2.Success -> {
          val page = effect.result.value
          // The single() call in singleMessageEffect throws unless the list has exactly one
          // element, and this check keeps it from being reached otherwise. For example, a page
          // with three messages, or an empty page, emits nothing.
          if (page.messages.size == 1) {
            scope.emit { singleMessageEffect(page) }
          }
        }
        is Result2.Failure -> Unit
      }
    }

    private fun mapNewConversation(effect: AnimatedProgressPair.NewConversationEffect, scope: EffectScope) {
      // emit is called first with NewConversation. emitWith is then called on effect.conversation
      // with a ConversationOpened builder.
      scope.emit { newConversationEffect(effect) }
      scope.emitWith(effect.conversation) { newConversationRef(it) }
    }

    private fun mapStateEffects(effect: AnimatedProgressPair.StateEffect, scope: EffectScope) {
      // Both outcomes emit an event: Failure gives StateFailed with the error, and Success gives
      // Text with the string value.
      when (effect.result) {
        is Result2.Failure -> {
          scope.emit { failureStateEffect(effect.result) }
        }
        is Result2.Success -> {
          scope.emit { textEffect(effect.result) }
        }
      }
    }

    private fun mapConversationAction(effect: AnimatedProgressPair.ConversationActionEffect, scope: EffectScope) {
      scope.emitWith(effect.conversation) { conversationActionEffect(it) }
    }

    private fun mapConversationList(effect: AnimatedProgressPair.ConversationListEffect, scope: EffectScope) {
      // A failed load becomes an empty message list, so a ConversationList event is still emitted
      // with effect.page. For example, a Failure yields ConversationList(emptyList(), page).
      val messages = when (effect.result) {
        is Result2.Success -> effect.result.value
        is Result2.Failure -> emptyList()
      }
      scope.emit { conversationListEffect(messages, effect) }
      scope.emitWith(effect.conversation) { conversationEffectOf(it) }
    }

    private fun mapConversationRemoval(effect: AnimatedProgressPair.ConversationRemovalEffect, scope: EffectScope) {
      scope.emitWith(effect.conversation) { removedConversationEffect(it) }
    }

    private fun mapConversationUpdate(effect: AnimatedProgressPair.ConversationUpdateEffect, scope: EffectScope) {
      // There are three steps in this order: ConversationUpdated via emit, the conversation via
      // emitWith, and then an attempt to read a reaction from the message content.
      scope.emit { conversationUpdatedEffect(effect) }
      scope.emitWith(effect.conversation) { updatedConversationEffect(it) }
      val reaction = UpdateParser.parse(effect.message.content)
      // A null from UpdateParser.parse means no reaction was found in the content, and no
      // ReactionChanged is emitted.
      if (reaction != null) {
        scope.emit { reactionEffect(reaction, effect) }
      }
    }

    private fun mapDismiss(effect: AnimatedProgressPair.DismissEffect, scope: EffectScope) {
      scope.emit { dismissEffect(effect) }
    }

    private fun mapClear(effect: AnimatedProgressPair.ClearEffect, scope: EffectScope) {
      scope.emit { clearEffect(effect) }
    }

    private fun mapUpload(effect: AnimatedProgressPair.UploadEffect, scope: EffectScope) {
      when (effect.result) {
        is Result2.Success -> {
          scope.emit { uploadEffect(effect) }
        }
        is Result2.Failure -> Unit
      }
    }

    private fun mapLastMessage(effect: AnimatedProgressPair.LastMessageEffect, scope: EffectScope) {
      scope.emit { lastMessageEffect(effect) }
    }

    private fun mapHistoryLoad(effect: AnimatedProgressPair.HistoryLoadEffect, scope: EffectScope) {
      // On Failure, LoadFailed is emitted first and the message falls back to effect.message. The
      // message step and the conversation step then run for both outcomes.
      val message = when (effect.result) {
        is Result2.Success -> effect.result.value
        is Result2.Failure -> {
          scope.emit { conversationLoadFailed(effect) }
          effect.message
        }
      }
      // Here message is either the loaded value or effect.message, and it is paired with
      // effect.page in MessageLoaded.
      scope.emitWith(message) { messageLoadedEffect(effect, it) }
      scope.emitWith(effect.conversation) { conversationEffect(it) }
    }

    private fun mapSelection(effect: AnimatedProgressPair.SelectionEffect, scope: EffectScope) {
      // Each outcome emits exactly one event: SelectionChanged on Success, SelectionFailed on
      // Failure.
      when (effect.result) {
        is Result2.Success -> scope.emit { selectionEffect(effect) }
        is Result2.Failure -> scope.emit { selectionErrorEffect(effect) }
      }
    }

    private fun mapSwitch(effect: AnimatedProgressPair.SwitchEffect, scope: EffectScope) {
      scope.emit { switchEffect(effect) }
    }

    private fun mapTextInput(effect: AnimatedProgressPair.TextInputEffect, scope: EffectScope) {
      // This follows the same shape as mapSelection: TextInput on Success, TextInputFailed
      // carrying the error on Failure.
      when (effect.result) {
        is Result2.Success -> scope.emit { textInputEffect(effect) }
        is Result2.Failure -> scope.emit { textInputErrorEffect(effect) }
      }
    }

    private fun mapStatusChange(effect: AnimatedProgressPair.StatusChangeEffect, scope: EffectScope) {
      scope.emit { statusChangeEffect(effect) }
    }

    private fun mapResultStatus(effect: AnimatedProgressPair.ResultStatusEffect, scope: EffectScope) {
      // Success becomes ConversationOpened with the conversation value, and Failure becomes Failed
      // with the error.
      when (effect.result) {
        is Result2.Success -> scope.emit { resultStatusEffect(effect.result) }
        is Result2.Failure -> scope.emit { failureEffect(effect.result) }
      }
    }

    /**
     * The cast holds only because mapOpenConversation calls this from its Success branch. Called
     * with a Failure result, it would throw ClassCastException.
     */
    private fun openConversationEffect(effect: AnimatedProgressPair.OpenConversationEffect): Event2 =
        Event2.ConversationOpened((effect.result as Result2.Success).value)

    /**
     * This is reached only from the Success branch of mapCloseConversation and wraps the value in
     * ConversationOpened, the same as the open builder.
     */
    private fun closeConversationEffect(effect: AnimatedProgressPair.CloseConversationEffect): Event2 =
        Event2.ConversationOpened((effect.result as Result2.Success).value)

    private fun openThreadEffect(effect: AnimatedProgressPair.OpenThreadEffect): Event2 =
        Event2.ConversationOpened((effect.result as Result2.Success).value)

    private fun reloadEffect(effect: AnimatedProgressPair.ReloadEffect): Event2 =
        Event2.ConversationOpened((effect.result as Result2.Success).value)

    /**
     * Carries the message and extra from the effect; the conversation is emitted separately
     * through emitWith.
     */
    private fun conversationUpdatedEffect(effect: AnimatedProgressPair.ConversationUpdateEffect): Event2 =
        Event2.ConversationUpdated(effect.message, effect.extra)

    /**
     * This and the other builders that take a Conversation2 receive the value from emitWith rather
     * than from the effect, and all of them wrap it in ConversationOpened.
     */
    private fun updatedConversationEffect(conversation: Conversation2): Event2 =
        Event2.ConversationOpened(conversation)

    /**
     * The cast to Failure is valid only because mapFailedSend calls this from its Failure branch.
     */
    private fun messageFailureEffect(effect: AnimatedProgressPair.SendFailedEffect): Event2 =
        Event2.MessageFailed((effect.result as Result2.Failure).error)

    private fun voidResultEffect(result: Result2<Unit>): Event2 =
        Event2.VoidResult(result)

    /**
     * single() throws NoSuchElementException for an empty list and IllegalArgumentException for
     * more than one element. mapSingleMessagePage checks the size before this is reached.
     */
    private fun singleMessageEffect(page: MessagePage): Event2 =
        Event2.SelectionChanged(page.messages.single())

    /**
     * This is reached only from the Success branch of mapUpload, which keeps the cast valid.
     */
    private fun uploadEffect(effect: AnimatedProgressPair.UploadEffect): Event2 =
        Event2.Upload((effect.result as Result2.Success).value)

    private fun lastMessageEffect(effect: AnimatedProgressPair.LastMessageEffect): Event2 =
        Event2.LastMessage(effect.conversation, effect.message)

    /**
     * The cast is valid because this is called only in the Failure branch of mapHistoryLoad.
     */
    private fun conversationLoadFailed(effect: AnimatedProgressPair.HistoryLoadEffect): Event2 =
        Event2.LoadFailed((effect.result as Result2.Failure).error)

    private fun messageLoadedEffect(effect: AnimatedProgressPair.HistoryLoadEffect, message: Message): Event2 =
        Event2.MessageLoaded(message, effect.page)

    private fun conversationEffect(conversation: Conversation2): Event2 =
        Event2.ConversationOpened(conversation)

    private fun removedConversationEffect(conversation: Conversation2): Event2 =
        Event2.ConversationOpened(conversation)

    private fun conversationActionEffect(conversation: Conversation2): Event2 =
        Event2.ConversationOpened(conversation)

    /**
     * This takes the whole result and casts it itself, so mapStateEffects must call it only from
     * its Failure branch.
     */
    private fun failureStateEffect(result: Result2<String>): Event2 =
        Event2.StateFailed((result as Result2.Failure).error)

    private fun newConversationEffect(effect: AnimatedProgressPair.NewConversationEffect): Event2 =
        Event2.NewConversation(effect.newConversation)

    /**
     * This is the counterpart of failureStateEffect and is valid only from the Success branch of
     * mapStateEffects.
     */
    private fun textEffect(result: Result2<String>): Event2 =
        Event2.Text((result as Result2.Success).value)

    private fun newConversationRef(conversation: Conversation2): Event2 =
        Event2.ConversationOpened(conversation)

    /**
     * Combines the parsed reaction's emoji and userId with the extra from the update effect.
     */
    private fun reactionEffect(reaction: Action2.Reaction, effect: AnimatedProgressPair.ConversationUpdateEffect): Event2 =
        Event2.ReactionChanged(reaction.emoji, reaction.userId, effect.extra)

    private fun dismissEffect(effect: AnimatedProgressPair.DismissEffect): Event2 =
        Event2.Dismiss(effect.result)

    private fun clearEffect(effect: AnimatedProgressPair.ClearEffect): Event2 =
        Event2.Clear(effect.result)

    /**
     * This is called only from mapSelection's Success branch.
     */
    private fun selectionEffect(effect: AnimatedProgressPair.SelectionEffect): Event2 =
        Event2.SelectionChanged((effect.result as Result2.Success).value)

    private fun switchEffect(effect: AnimatedProgressPair.SwitchEffect): Event2 =
        Event2.Switch(effect.result, effect.conversation)

    /**
     * This is called only from mapSelection's Failure branch.
     */
    private fun selectionErrorEffect(effect: AnimatedProgressPair.SelectionEffect): Event2 =
        Event2.SelectionFailed((effect.result as Result2.Failure).error)

    /**
     * This is valid only from mapTextInput's Success branch, and textInputErrorEffect below is
     * valid only from its Failure branch.
     */
    private fun textInputEffect(effect: AnimatedProgressPair.TextInputEffect): Event2 =
        Event2.TextInput((effect.result as Result2.Success).value)

    private fun textInputErrorEffect(effect: AnimatedProgressPair.TextInputEffect): Event2 =
        Event2.TextInputFailed((effect.result as Result2.Failure).error)

    /**
     * The parameter is the full Result2, and the cast relies on mapResultStatus calling this only
     * on Success.
     */
    private fun resultStatusEffect(result: Result2<Conversation2>): Event2 =
        Event2.ConversationOpened((result as Result2.Success).value)

    /**
     * This is called only on Failure by mapResultStatus and wraps the error in Failed.
     */
    private fun failureEffect(result: Result2<Conversation2>): Event2 =
        Event2.Failed((result as Result2.Failure).error)

    private fun statusChangeEffect(effect: AnimatedProgressPair.StatusChangeEffect): Event2 =
        Event2.StatusChanged(effect.status)

    /**
     * The messages list is empty when the load failed, as decided in mapConversationList. page
     * always comes from the effect.
     */
    private fun conversationListEffect(
      messages: List<Message>,
      effect: AnimatedProgressPair.ConversationListEffect,
    ): Event2 =
        Event2.ConversationList(messages, effect.page)

    private fun conversationEffectOf(conversation: Conversation2): Event2 =
        Event2.ConversationOpened(conversation)
  }
}
