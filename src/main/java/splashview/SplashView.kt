package splashview

/** The splash screen contract under the name SplashActivity imports. */
typealias SplashView = splash.SplashView
