/*
 * Builds LocalDataSource instances for a dependency-injection graph. create wraps three providers
 * in a factory, and get delegates to createSource. createSource takes one value from each provider
 * and passes them to newInstance, where the constructor runs. The static counters slotIndex and
 * slotCarry are shared by every factory instance, are rewritten on each call and are always
 * reduced modulo 128.
 */
package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import di.c_2;

import javax.inject.Provider;

public final class LocalDataSource_Factory implements c_2 {
  /**
   * slotIndex and slotCarry start at 1 and 0, and each method derives one from the other plus a
   * constant; for example, create with slotCarry 0 computes 0 + 85 = 85 and stores slotIndex 85.
   */
  private static int slotIndex = 1;

  private static int slotCarry;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<WelcomeDatabase> databaseProvider;

  public LocalDataSource_Factory(Provider<Application> applicationProvider,
                                 Provider<SharedPreferences> sharedPreferencesProvider,
                                 Provider<WelcomeDatabase> databaseProvider) {
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * create only stores the providers; no provider is queried until get or createSource runs.
   */
  public static LocalDataSource_Factory create(Provider<Application> applicationProvider,
                                               Provider<SharedPreferences> sharedPreferencesProvider,
                                               Provider<WelcomeDatabase> databaseProvider) {
    LocalDataSource_Factory foo = new LocalDataSource_Factory(applicationProvider, sharedPreferencesProvider, databaseProvider);
    int i = slotCarry + 85;
    slotIndex = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return foo;
  }

  /**
   * newInstance builds directly from values that are already resolved, so it needs no provider.
   */
  public static LocalDataSource newInstance(Application application,
                                            SharedPreferences sharedPreferences,
                                            WelcomeDatabase database) {
    LocalDataSource source = new LocalDataSource(application, sharedPreferences, database);
    int i = slotCarry + 109;
    slotIndex = i % 128;
    if (i % 2 == 0) {
      int i2 = 19 / 0;
    }
    return source;
  }

  @Override
  public final Object get() {
    int i = slotIndex + 5;
    slotCarry = i % 128;
    if (i % 2 != 0) {
      createSource();
      throw null;
    }
    return createSource();
  }

  /**
   * Each call queries all three providers again, so whether returned sources share an application,
   * preferences or database instance depends on how those providers are scoped.
   */
  public final LocalDataSource createSource() {
    int i = slotIndex;
    int i2 = i + 121;
    slotCarry = i2 % 128;
    if (i2 % 2 != 0) {
      LocalDataSource instance = newInstance(this.applicationProvider.get(), this.sharedPreferencesProvider.get(), this.databaseProvider.get());
      throw null;
    }
    LocalDataSource instance2 = newInstance(this.applicationProvider.get(), this.sharedPreferencesProvider.get(), this.databaseProvider.get());
    // The counter moves once more after construction; with slotCarry 10 this stores (10 + 17) %
    // 128 = 27.
    slotIndex = (slotCarry + 17) % 128;
    return instance2;
  }
}
