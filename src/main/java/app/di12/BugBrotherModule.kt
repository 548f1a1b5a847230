/*
 * Provides a singleton PermissionFlowController driven by a BugBrotherNavigator, which is a
 * HelpInAppOpener built from the context and the help URL builder. The navigator is @Reusable but
 * the controller is @Singleton, so the controller keeps whichever navigator it received when first
 * created.
 */
package app.di12

import android.content.Context
import app.help2.DestinationUrlBuilder
import app.permission.BugBrotherNavigator
import app.permission.PermissionFlowController
import app.presentation.navigation.HelpInAppOpener
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Singleton

@Module
class BugBrotherModule {

    @Provides
    @Singleton
    fun provideBugBrother(
        context: Context,
        bugBrotherNavigator: BugBrotherNavigator
    ): PermissionFlowController {
        return PermissionFlowController(
            context = context,
            navigator = bugBrotherNavigator
        )
    }

    @Provides
    @Reusable
    fun provideBugBrotherNavigator(
        context: Context,
        getHelpInAppUrlUseCase: DestinationUrlBuilder
    ): BugBrotherNavigator {
        return HelpInAppOpener(
            context = context,
            getHelpInAppUrlUseCase = getHelpInAppUrlUseCase
        )
    }
}
