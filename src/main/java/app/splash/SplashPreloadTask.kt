package app.splash

/** The local-host step under the name the splash factories use. */
typealias SplashPreloadTask = LocalHostInitUseCase
