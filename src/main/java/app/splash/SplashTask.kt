package app.splash

/** The splash steps under the name the splash factories use. */
typealias SplashTask = AuthenticatorProcessStarter
