package usermodules

import dagger.Module

/**
 * Per-user payment core module of UserComponent.
 * No binding of the user graph is known to come from it, so it declares none.
 */
@Module
class PaymentCoreModule
