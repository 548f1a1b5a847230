package com.telrofen.welcome_sdk.commons

/**
 * What a module's view model may ask of the activity that shows it: to close the screen, or to
 * quit the module.
 */
interface ActivityActionsHandler {

    val closeScreenAction: () -> Unit

    fun moduleQuitAttempt()
}
