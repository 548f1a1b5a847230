/*
 * Supplies the Dagger bindings that build LorreRexViewModel. The first provider adapts Navigator2
 * into a LorreRexNavigator. The second takes that navigator together with eight other dependencies
 * and builds the view model, so changing the navigator binding changes what the view model
 * receives.
 */
package app.di.session

import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.journey.routing.TravelStateNavigator
import app.presentation.navigation.Navigator2
import app.strings.StringProvider
import com.cydaza.rider.permission.PermissionRequester2
import dagger.Module
import dagger.Provides
import dagger.Reusable
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import lorrerex.ActivityNoLocationNavigator
import lorrerex.LorreRexNavigator
import lorrerex.LorreRexViewModel
import viewstate.ViewStateSink

@Module
class NordaVanModule {

    @Provides
    @Reusable
    fun provideLorreRexNavigator(
        activityNavigator: app.presentation.navigation.Navigator2,
    ): LorreRexNavigator {
        // Binds the LorreRexNavigator interface to ActivityNoLocationNavigator, which wraps the
        // injected Navigator2. The fully qualified parameter type names the same Navigator2
        // imported above.
        return ActivityNoLocationNavigator(activityNavigator)
    }

    /**
     * Unscoped, so every injection builds a new view model, exposed only as the ViewModel base
     * type. Arguments are passed by position, so their order must match the
     * LorreRexViewModel constructor.
     */
    @Provides
    fun provideNordaVanViewModel(
        getNordaVanUIUseCase: NordaVanUIValueProvider,
        saveNordaVanUI: NordaVanView,
        travelStateNavigator: TravelStateNavigator,
        permissionRequester: PermissionRequester2,
        getCurrentUser: CurrentUserRepository,
        lorreRexNavigator: LorreRexNavigator,
        analyticsService: AnalyticsTracker,
        resourcesProvider: StringProvider,
        viewStateSaver: ViewStateSink,
    ): ViewModel = LorreRexViewModel(
            getNordaVanUIUseCase,
            saveNordaVanUI,
            travelStateNavigator,
            permissionRequester,
            getCurrentUser,
            lorreRexNavigator,
            analyticsService,
            resourcesProvider,
            viewStateSaver,
        )
}
