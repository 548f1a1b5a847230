package app.splash

/** Session recovery from stored tokens, under the name the splash module uses. */
typealias SessionRecovery = RecoverSessionUseCase
