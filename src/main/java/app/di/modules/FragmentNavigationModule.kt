/*
 * Binds RatingNavigator to RatingNavigatorImpl, which is built from the activity-level Navigator2
 * and a FragmentManager that the component must supply.
 */
package app.di.modules

import androidx.fragment.app.FragmentManager
import app.presentation.navigation.Navigator2
import com.cydaza.rider.presentation.states.injector.SosModule
import dagger.Module
import dagger.Provides
import rating2.RatingNavigator
import rating2.RatingNavigatorImpl

/**
 * Any component that installs this module also gets the SOS, rating and EvsaViaAction bindings.
 */
@Module(includes = [SosModule::class, RatingModule::class, EvsaViaActionModule::class])
class FragmentNavigationModule {

    @Provides
    fun provideFragmentNavigator(
        activityNavigator: Navigator2,
        fragmentManager: FragmentManager
    ): RatingNavigator {
        return RatingNavigatorImpl(activityNavigator, fragmentManager)
    }
}
