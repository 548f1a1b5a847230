/*
 * Supplies the MyAccount menu items and navigator. MyAccountNavigator wraps the Navigator2 and
 * ViewStateSink bindings. RemoteMenuItemsUseCase receives the MenuItemAvailabilityChecker.
 */
package app.myaccount.di

import app.menu.MenuItemsUseCase
import app.menu.RemoteMenuItemsUseCase
import app.presentation.navigation.Navigator2
import app.di15.UserUseCaseModule
import viewstate.ViewStateSink
import dagger.Module
import dagger.Provides
import menu3.MenuItemAvailabilityChecker
import myaccount.MyAccountNavigator

@Module(
    includes = [
        UserUseCaseModule::class
    ]
)
class MyAccountNavigationModule {

    @Provides
    fun provideMyAccountSections(
        shouldHideRemoteMenuItem: MenuItemAvailabilityChecker
    ): MenuItemsUseCase {
        return RemoteMenuItemsUseCase(shouldHideRemoteMenuItem)
    }

    /**
     * The Navigator2 used here comes from MyAccountModule, which includes this module.
     */
    @Provides
    fun provideNavigator(
        activityNavigator: Navigator2,
        viewStateSaver: ViewStateSink,
    ): MyAccountNavigator {
        return MyAccountNavigator(
            activityNavigator,
            viewStateSaver
        )
    }
}
