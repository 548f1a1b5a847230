/*
 * A dependency-injection factory for SelfieScanModuleRepository, which it builds from the
 * DelayedOnboardingDatabase a provider supplies. create and the constructor only store the
 * provider. The database is requested in createRepository, which get calls, and newInstance does
 * the actual construction.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import di.Factory;

import javax.inject.Provider;

public final class SelfieScanModuleRepository_Factory implements Factory {
  private static int stateA;

  private static int stateB = 1;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public SelfieScanModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static SelfieScanModuleRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider) {
    SelfieScanModuleRepository_Factory result = new SelfieScanModuleRepository_Factory(dbProvider);
    int i = stateB + 19;
    stateA = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return result;
  }

  public static SelfieScanModuleRepository newInstance(DelayedOnboardingDatabase db) {
    SelfieScanModuleRepository result = new SelfieScanModuleRepository(db);
    int i = stateA + 29;
    stateB = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return result;
  }

  @Override
  public final Object get() {
    int i = stateB + 57;
    stateA = i % 128;
    if (i % 2 != 0) {
      createRepository();
      throw null;
    }
    return createRepository();
  }

  /**
   * Resolves the provider on every call and passes the result to newInstance, so whatever database
   * the provider returns at that moment backs the new repository. Nothing is cached here.
   */
  public final SelfieScanModuleRepository createRepository() {
    stateB = (stateA + 57) % 128;
    SelfieScanModuleRepository newInstance = newInstance(dbProvider.get());
    stateB = (stateA + 13) % 128;
    return newInstance;
  }
}
