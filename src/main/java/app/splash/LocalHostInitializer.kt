package app.splash

/** The local-host step under the name the splash modules use. */
typealias LocalHostInitializer = LocalHostInitUseCase
