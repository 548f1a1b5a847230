/*
 * Supplies ProcessIdModuleRepository objects to the dependency-injection graph, each built around
 * a DelayedOnboardingDatabase. Creation runs get, then createRepository, then newInstance.
 * createRepository resolves the stored provider, and newInstance calls the repository constructor.
 * No instance is kept between calls.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import di.Factory;

import javax.inject.Provider;

public final class ProcessIdModuleRepository_Factory implements Factory {
  private static int stateA;

  private static int stateB = 1;

  /**
   * This field is final and set only in the constructor, so one factory stays tied to one provider
   * for its whole lifetime.
   */
  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public ProcessIdModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static ProcessIdModuleRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider) {
    ProcessIdModuleRepository_Factory processIdModuleRepository_Factory = new ProcessIdModuleRepository_Factory(dbProvider);
    int i = stateA + 39;
    stateB = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return processIdModuleRepository_Factory;
  }

  /**
   * This method is static so that code holding a database, rather than a provider, can build the
   * repository without a factory.
   */
  public static ProcessIdModuleRepository newInstance(DelayedOnboardingDatabase db) {
    ProcessIdModuleRepository result = new ProcessIdModuleRepository(db);
    int i = stateA + 21;
    stateB = i % 128;
    if (i % 2 == 0) {
      int i2 = 50 / 0;
    }
    return result;
  }

  @Override
  public final Object get() {
    stateA = (stateB + 1) % 128;
    ProcessIdModuleRepository result = createRepository();
    stateA = (stateB + 119) % 128;
    return result;
  }

  /**
   * Each call pulls a database from the provider, so a provider that hands out new databases
   * yields repositories on different databases.
   */
  public final ProcessIdModuleRepository createRepository() {
    stateA = (stateB + 53) % 128;
    ProcessIdModuleRepository processIdModuleRepository = newInstance(dbProvider.get());
    int i = stateB + 53;
    stateA = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return processIdModuleRepository;
  }
}
