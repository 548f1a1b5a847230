/*
 * Supplies a Navigator2 by handing the CreditHistoryNativeActivity from activityProvider to
 * CreditHistoryNativeModule.provideActivityNavigator. The factory keeps only the module and the
 * provider. Each get() reads the activity again and makes a new module call, and nothing is cached
 * here.
 */
package com.cydaza.rider.presentation.payment.credit.injector;

import app.presentation.navigation.Navigator2;

import com.cydaza.rider.presentation.payment.credit.CreditHistoryNativeActivity;

public final class CreditHistoryPresenterFactory2 implements di.c_2<Navigator2> {
    public final CreditHistoryNativeModule module;
    public final dagger.internal.Provider<CreditHistoryNativeActivity> activityProvider;

    public CreditHistoryPresenterFactory2(CreditHistoryNativeModule module, dagger.internal.Provider<CreditHistoryNativeActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static CreditHistoryPresenterFactory2 create(CreditHistoryNativeModule module, dagger.internal.Provider<CreditHistoryNativeActivity> activityProvider) {
        return new CreditHistoryPresenterFactory2(module, activityProvider);
    }

    /**
     * Static form for callers that already hold the activity. get() routes through it, so both
     * paths share the di.Preconditions2.checkProvidesReturn step.
     */
    public static Navigator2 proxyProvide(CreditHistoryNativeModule module, CreditHistoryNativeActivity activity) {
        return di.Preconditions2.checkProvidesReturn(module.provideActivityNavigator(activity));
    }

    @Override
    public Navigator2 get() {
        return proxyProvide(module, activityProvider.get());
    }
}
