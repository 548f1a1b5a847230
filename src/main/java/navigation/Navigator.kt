package navigation

import app.presentation.navigation.Navigator2

/**
 * The activity navigator, as the screens' modules name it; NavigatorImpl is the implementation.
 */
interface Navigator : Navigator2 {

    // Closes the current screen, as goBack does.
    fun finishActivity() = goBack()
}
