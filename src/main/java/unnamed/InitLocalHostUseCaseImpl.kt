package unnamed

import app.splash.NoOpLocalHostInitializer

/** The no-op local-host step under the name InitLocalHostModule uses. */
typealias InitLocalHostUseCaseImpl = NoOpLocalHostInitializer
