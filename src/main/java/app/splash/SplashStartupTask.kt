package app.splash

/** The map preload step under the name the splash factories use. */
typealias SplashStartupTask = MapPreloadUseCase
