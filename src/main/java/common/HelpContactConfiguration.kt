package common

/**
 * The help contact button is configured by the ride type of the screen that shows it.
 */
typealias HelpContactConfiguration = app.ui.base.RideType
