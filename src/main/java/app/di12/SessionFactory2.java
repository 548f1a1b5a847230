/*
 * Produces the AuthorizationRepository from an AuthorizationExporter, a String-keyed ReactiveCache
 * of OAuthAuthorizationForUser and an AnalyticsTracker. get() reads the three providers in that
 * order and forwards them, with the AuthorizationModule, to provideSession. That method calls
 * provideAuthorizationResource and returns its result through Preconditions2.checkProvidesReturn.
 */
package app.di12;

import analytics2.AnalyticsTracker;
import app.cache.ReactiveCache;
import authorization3.AuthorizationExporter;
import authorization3.AuthorizationRepository;
import com.cydaza.rider.domain.authorization.OAuthAuthorizationForUser;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class SessionFactory2 implements c_2<AuthorizationRepository> {
  public final AuthorizationModule module;

  /**
   * Supplies the AuthorizationExporter, the type SessionProviderFactory yields by combining a set
   * of exporters.
   */
  public final Provider<AuthorizationExporter> sessionProvider;

  /**
   * Supplies the ReactiveCache<String, OAuthAuthorizationForUser> that
   * provideAuthorizationResource receives as its second argument.
   */
  public final Provider<ReactiveCache<String, OAuthAuthorizationForUser>> repositoryProvider;

  /**
   * Yields the AnalyticsTracker, which is passed last to provideAuthorizationResource.
   */
  public final Provider<AnalyticsTracker> clockProvider;

  public SessionFactory2(AuthorizationModule module,
      Provider<AuthorizationExporter> sessionProvider,
      Provider<ReactiveCache<String, OAuthAuthorizationForUser>> repositoryProvider,
      Provider<AnalyticsTracker> clockProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public AuthorizationRepository get() {
    return provideSession(module, sessionProvider.get(), repositoryProvider.get(), clockProvider.get());
  }

  public static SessionFactory2 create(AuthorizationModule module,
      Provider<AuthorizationExporter> sessionProvider,
      Provider<ReactiveCache<String, OAuthAuthorizationForUser>> repositoryProvider,
      Provider<AnalyticsTracker> clockProvider) {
    return new SessionFactory2(module, sessionProvider, repositoryProvider, clockProvider);
  }

  public static AuthorizationRepository provideSession(AuthorizationModule instance,
      AuthorizationExporter session,
      ReactiveCache<String, OAuthAuthorizationForUser> repository, AnalyticsTracker clock) {
    return Preconditions2.checkProvidesReturn(instance.provideAuthorizationResource(session, repository, clock));
  }
}
