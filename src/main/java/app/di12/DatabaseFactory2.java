/*
 * Yields a SharedDatabaseHelper: get() takes a Context from contextProvider and passes it to
 * provideDatabase. That method calls the module's provideRemoteConfig with that Context and
 * returns the result through Preconditions2.checkProvidesReturn.
 */
package app.di12;

import android.content.Context;
import app.cache.SharedDatabaseHelper;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class DatabaseFactory2 implements c_2<SharedDatabaseHelper> {
  public final ApplicationModule2 provider;

  public final Provider<Context> contextProvider;

  public DatabaseFactory2(ApplicationModule2 provider, Provider<Context> contextProvider) {
    this.provider = provider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedDatabaseHelper get() {
    // The Context is fetched again on every call, so each get() receives whatever contextProvider
    // supplies at that moment.
    return provideDatabase(provider, contextProvider.get());
  }

  public static DatabaseFactory2 create(ApplicationModule2 provider,
      Provider<Context> contextProvider) {
    return new DatabaseFactory2(provider, contextProvider);
  }

  public static SharedDatabaseHelper provideDatabase(ApplicationModule2 instance, Context context) {
    return Preconditions2.checkProvidesReturn(instance.provideRemoteConfig(context));
  }
}
