/*
 * A dependency-injection factory that builds DocumentScanModuleRepository objects backed by a
 * DelayedOnboardingDatabase that a provider supplies. The static create method wraps the provider
 * in a new factory. get hands off to createRepository, which asks the provider for a database at
 * call time and passes it to the static newInstance. Nothing is cached, so each get call builds a
 * new repository.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan;

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;

import di.Factory;

import javax.inject.Provider;

public final class DocumentScanModuleRepository_Factory implements Factory {
  private static int stateA;

  private static int stateB = 1;

  /**
   * The factory keeps a provider rather than a database, so the database lookup waits until each
   * createRepository call.
   */
  private final Provider<DelayedOnboardingDatabase> dbProvider;

  public DocumentScanModuleRepository_Factory(Provider<DelayedOnboardingDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static DocumentScanModuleRepository_Factory create(
      Provider<DelayedOnboardingDatabase> dbProvider) {
    DocumentScanModuleRepository_Factory result = new DocumentScanModuleRepository_Factory(dbProvider);
    int i = stateA + 27;
    stateB = i % 128;
    if (i % 2 == 0) {
      int i2 = 90 / 0;
    }
    return result;
  }

  public static DocumentScanModuleRepository newInstance(DelayedOnboardingDatabase db) {
    DocumentScanModuleRepository result = new DocumentScanModuleRepository(db);
    stateB = (stateA + 81) % 128;
    return result;
  }

  @Override
  public final Object get() {
    stateA = (stateB + 13) % 128;
    DocumentScanModuleRepository result = createRepository();
    stateA = (stateB + 41) % 128;
    return result;
  }

  public final DocumentScanModuleRepository createRepository() {
    int i = stateB + 57;
    stateA = i % 128;
    if (i % 2 != 0) {
      newInstance(dbProvider.get());
      throw null;
    }
    DocumentScanModuleRepository documentScanModuleRepository = newInstance(dbProvider.get());
    stateB = (stateA + 75) % 128;
    return documentScanModuleRepository;
  }
}
