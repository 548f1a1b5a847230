/*
 * Builds IdScanModuleRepository instances for dependency injection, each backed by the
 * delayed-onboarding database. The factory keeps only a database provider, set once in the
 * constructor or through create. get forwards to createRepository, which takes a database from the
 * provider and builds the repository through newInstance. No repository is cached, so repeated get
 * calls build separate repositories and query the provider each time.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import di.Factory;

import javax.inject.Provider;

public final class IdScanModuleRepository_Factory implements Factory {
  private static int stateA;

  private static int stateB = 1;

  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public IdScanModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static IdScanModuleRepository_Factory create(Provider<DelayedOnboardingDatabase> dbProvider) {
    IdScanModuleRepository_Factory result = new IdScanModuleRepository_Factory(dbProvider);
    int i = stateA + 71;
    stateB = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return result;
  }

  public static IdScanModuleRepository newInstance(DelayedOnboardingDatabase db) {
    IdScanModuleRepository result = new IdScanModuleRepository(db);
    int i = stateA + 101;
    stateB = i % 128;
    if (i % 2 == 0) {
      int i2 = 77 / 0;
    }
    return result;
  }

  @Override
  public final Object get() {
    int i = stateA + 97;
    stateB = i % 128;
    if (i % 2 == 0) {
      IdScanModuleRepository result = createRepository();
      int i2 = 2 / 0;
      return result;
    }
    return createRepository();
  }

  /**
   * Both branches call newInstance with a database taken fresh from dbProvider, so the provider is
   * consulted on each call and not at construction.
   */
  public final IdScanModuleRepository createRepository() {
    int i = stateB + 19;
    stateA = i % 128;
    IdScanModuleRepository idScanModuleRepository;
    if (i % 2 != 0) {
      idScanModuleRepository = newInstance(dbProvider.get());
      int i2 = 10 / 0;
    } else {
      idScanModuleRepository = newInstance(dbProvider.get());
    }
    int i3 = stateA + 67;
    stateB = i3 % 128;
    if (i3 % 2 == 0) {
      throw null;
    }
    return idScanModuleRepository;
  }
}
