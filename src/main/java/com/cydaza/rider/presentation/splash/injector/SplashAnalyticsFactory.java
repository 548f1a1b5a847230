/*
 * Gets a FeatureFlagsUseCaseContract from FeatureFlagModule.provideFeatureFlagStore, given a
 * SchedulerProvider2 and a FeatureFlagResource, and returns it after
 * di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.splash.injector;

import featureflag2.FeatureFlagResource;
import featureflag2.FeatureFlagsUseCaseContract;
import scheduling.SchedulerProvider2;

public final class SplashAnalyticsFactory {
    public static FeatureFlagsUseCaseContract provideAnalytics(FeatureFlagModule featureFlagModule, SchedulerProvider2 schedulerProvider2, FeatureFlagResource featureFlagResource) {
        return di.Preconditions2.checkProvidesReturn(featureFlagModule.provideFeatureFlagStore(schedulerProvider2, featureFlagResource));
    }
}
