package app.splash

/** The map preload step under the name the splash module uses. */
typealias PreloadMapUseCase = MapPreloadUseCase
