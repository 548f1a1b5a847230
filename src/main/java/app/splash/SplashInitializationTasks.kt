package app.splash

/** The splash steps under the name the splash module uses. */
typealias SplashInitializationTasks = AuthenticatorProcessStarter
