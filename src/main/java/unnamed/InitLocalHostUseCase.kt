package unnamed

import app.splash.LocalHostInitUseCase

/** The local-host start step under the name InitLocalHostModule uses. */
typealias InitLocalHostUseCase = LocalHostInitUseCase
