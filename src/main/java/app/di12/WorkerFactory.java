/*
 * A static helper that builds an AccountListProvider from an AppUserManager and a
 * SchedulerProvider2 via AppUserModule.provideUserSyncResource, and returns it through
 * Preconditions2.checkProvidesReturn.
 */
package app.di12;

import account.AccountListProvider;
import app.user3.AppUserManager;
import di.c_2;
import di.Preconditions2;
import scheduling.SchedulerProvider2;

public abstract class WorkerFactory implements c_2<AccountListProvider> {
  public static AccountListProvider provideWorker(AppUserModule instance, AppUserManager user,
      SchedulerProvider2 scheduler) {
    return Preconditions2.checkProvidesReturn(instance.provideUserSyncResource(user, scheduler));
  }
}
