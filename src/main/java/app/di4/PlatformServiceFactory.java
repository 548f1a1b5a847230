/*
 * Has ChatModule.provideChatClient build a ChatController from a Context, a HermesClientProvider
 * of the type AppDatabaseFactory returns, and an AnalyticsTracker passed as trackerSession.
 */
package app.di4;

import android.content.Context;

import analytics2.AnalyticsTracker;
import app.chatroom.ChatController;
import app.telnotix.HermesClientProvider;
import di.c_2;
import di.Preconditions2;

public abstract class PlatformServiceFactory implements c_2<ChatController> {
  public static ChatController create(ChatModule instance, Context context,
      HermesClientProvider client, AnalyticsTracker trackerSession) {
    return Preconditions2.checkProvidesReturn(instance.provideChatClient(context, client, trackerSession));
  }
}
