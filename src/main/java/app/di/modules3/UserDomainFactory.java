/*
 * Produces the ActiveStatusApi from an Android Context and a DomainUser via
 * WorkProfileModule.provideWorkProfileApi. UserPreferencesFactory and UserSessionFactory both take
 * this type as input.
 */
package app.di.modules3;

import android.content.Context;

import com.cydaza.rider.domain.user.DomainUser;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

import userprofile.ActiveStatusApi;

public final class UserDomainFactory implements Factory<ActiveStatusApi> {
  public final WorkProfileModule module;

  /**
   * Supplies the Android Context, the first module argument.
   */
  public final Provider<Context> context;

  public final Provider<DomainUser> user;

  public UserDomainFactory(
      WorkProfileModule module, Provider<Context> context, Provider<DomainUser> user) {
    this.module = module;
    this.context = context;
    this.user = user;
  }

  @Override
  public ActiveStatusApi get() {
    // The context and then the user are fetched anew on each call.
    return provide(module, context.get(), user.get());
  }

  public static UserDomainFactory create(
      WorkProfileModule module, Provider<Context> context, Provider<DomainUser> user) {
    return new UserDomainFactory(module, context, user);
  }

  public static ActiveStatusApi provide(
      WorkProfileModule instance, Context context, DomainUser user) {
    return Preconditions.e(instance.provideWorkProfileApi(context, user));
  }
}
