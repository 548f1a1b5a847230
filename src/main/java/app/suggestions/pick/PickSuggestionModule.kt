/*
 * Dagger module that builds the pick-suggestion navigator and also exposes it as the
 * AddressSelectorRouter.
 */
package app.suggestions.pick

import addressselector.AddressSelectorRouter
import app.di.modules2.BannerModule
import app.presentation.navigation.Navigator2
import app.state2.StateWriter
import viewstate.ViewStateSink
import dagger.Module
import dagger.Provides

@Module(
    includes = [
        BannerModule::class
    ]
)
class PickSuggestionModule {

    @Provides
    fun providePickSuggestionNavigator(
        resultStateSaver: StateWriter,
        activityNavigator: Navigator2,
        viewStateSaver: ViewStateSink
    ): PickSuggestionNavigator {
        return PickSuggestionNavigator(
            resultStateSaver,
            activityNavigator,
            viewStateSaver
        )
    }

    /**
     * Neither provider is scoped, so each AddressSelectorRouter request builds a fresh
     * PickSuggestionNavigator rather than sharing one.
     */
    @Provides
    fun provideSuggestionNavigator(pickSuggestionNavigator: PickSuggestionNavigator): AddressSelectorRouter {
        return pickSuggestionNavigator
    }
}
