/*
 * Binds DefaultLoyaltyNavigator as the LoyaltyNavigator in the Dagger graph; its collaborators
 * come from the included AppLinkModule and LoyaltyModule.
 */
package app.analytics.loyalty

import app.applink2.AppLinkParsersProvider
import app.applink2.AppLinkRouter
import app.di12.AppLinkModule
import app.di15.LoyaltyModule
import app.features.DevFeatureEnabledCheck
import app.presentation.navigation.Navigator2
import dagger.Module
import dagger.Provides

/**
 * Dagger module providing the loyalty navigator.
 */
@Module(
    includes = [
        AppLinkModule::class,
        LoyaltyModule::class,
    ],
)
class LoyaltyNavigationModule {

    /**
     * The resolver handed over is secondaryLinkParsers, so openUri keeps only links those parsers
     * accept inside the app. The method has no scope annotation, so Dagger builds a new navigator
     * for each injection.
     */
    @Provides
    fun provideLoyaltyNavigator(
        activityNavigator: Navigator2,
        appRouter: AppLinkRouter,
        getDevFeatureUseCase: DevFeatureEnabledCheck,
        appLinkParsers: AppLinkParsersProvider,
    ): LoyaltyNavigator =
        DefaultLoyaltyNavigator(
            activityNavigator = activityNavigator,
            appRouter = appRouter,
            deepLinkParser = appLinkParsers.secondaryLinkParsers,
            getDevFeatureUseCase = getDevFeatureUseCase,
        )
}
