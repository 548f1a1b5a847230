/*
 * Supplies the conversation screen's computation dispatcher by asking a ConversationScreenModule
 * instance, given a CoroutinesDispatcherProvider.
 */
package zendesk.messaging.android.internal.conversationscreen.di;

import hd0.c_2;
import hd0.e_2;

import pi0.g0_2;

import zendesk.messaging.android.internal.CoroutinesDispatcherProvider;

public final class ConversationScreenModule_ProvidesComputationDispatcherFactory
    implements c_2<g0_2> {
  public static g0_2 providesComputationDispatcher(ConversationScreenModule instance,
      CoroutinesDispatcherProvider coroutinesDispatcherProvider) {
    // The module's result goes through e_2.e before it is returned.
    return e_2.e(instance.providesComputationDispatcher(coroutinesDispatcherProvider));
  }
}
