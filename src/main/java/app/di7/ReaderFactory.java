/*
 * Builds the PushTokenBootstrap from an OptionalStringSource named shouldSendSource, a Set of
 * PushTokenSender and the AuthEventStream. All three are forwarded unchanged to
 * provideSubscribeToFirebaseTokenBootstrap, and ComponentFactory takes the result as
 * pushTokenBootstrap.
 */
package app.di7;

import app.bootstrap.PushTokenBootstrap;
import app.bundle.OptionalStringSource;
import app.pushtoken.PushTokenSender;
import auth.events.AuthEventStream;
import di.c_2;
import di.Preconditions2;
import java.util.Set;

public abstract class ReaderFactory implements c_2<PushTokenBootstrap> {
  public static PushTokenBootstrap provideReader(ApplicationBootstrapModule instance,
      OptionalStringSource shouldSendSource, Set<PushTokenSender> senders,
      AuthEventStream authEventStream) {
    return Preconditions2.checkProvidesReturn(instance.provideSubscribeToFirebaseTokenBootstrap(shouldSendSource, senders, authEventStream));
  }
}
