/*
 * Turns a Set<AuthorizationExporter> into a single AuthorizationExporter: get() fetches the set
 * and passes it to provideSessionProvider. That method calls
 * AuthorizationModule.provideCompositeAuthorizationExporter and returns the result through
 * Preconditions2.checkProvidesReturn.
 */
package app.di12;

import authorization3.AuthorizationExporter;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import java.util.Set;

public final class SessionProviderFactory implements c_2<AuthorizationExporter> {
  public final AuthorizationModule provider;

  /**
   * Supplies the whole exporter set. This class neither filters it nor checks for an empty set,
   * leaving that to the module.
   */
  public final Provider<Set<AuthorizationExporter>> sessionsProvider;

  public SessionProviderFactory(AuthorizationModule provider,
      Provider<Set<AuthorizationExporter>> sessionsProvider) {
    this.provider = provider;
    this.sessionsProvider = sessionsProvider;
  }

  @Override
  public AuthorizationExporter get() {
    return provideSessionProvider(provider, sessionsProvider.get());
  }

  public static SessionProviderFactory create(AuthorizationModule provider,
      Provider<Set<AuthorizationExporter>> sessionsProvider) {
    return new SessionProviderFactory(provider, sessionsProvider);
  }

  public static AuthorizationExporter provideSessionProvider(AuthorizationModule instance,
      Set<AuthorizationExporter> sessions) {
    return Preconditions2.checkProvidesReturn(instance.provideCompositeAuthorizationExporter(sessions));
  }
}
