/*
 * Wraps ZendeskModule.provideConversationKit() as an InstanceFactory of ConversationKit; get()
 * delegates to the static provideEventsRepository, which reads the subcomponent module on every
 * call.
 */
package app.di5;

import conversation.ConversationKit;

import inject.InstanceFactory;
import di.Preconditions2;

public final class EventsRepositoryFactory implements InstanceFactory<ConversationKit> {
  public final ZendeskModule subcomponent;

  public EventsRepositoryFactory(ZendeskModule subcomponent) {
    this.subcomponent = subcomponent;
  }

  @Override
  public ConversationKit get() {
    return provideEventsRepository(subcomponent);
  }

  public static EventsRepositoryFactory create(ZendeskModule subcomponent) {
    return new EventsRepositoryFactory(subcomponent);
  }

  /**
   * The ConversationKit from the module goes through Preconditions2.checkNotNull, with no caching
   * at this level.
   */
  public static ConversationKit provideEventsRepository(ZendeskModule subcomponent) {
    return Preconditions2.checkNotNull(subcomponent.provideConversationKit());
  }
}
