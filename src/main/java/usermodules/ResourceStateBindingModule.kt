package usermodules

import dagger.Module

/**
 * Per-user resource state bindings module of UserComponent.
 * No binding of the user graph is known to come from it, so it declares none.
 */
@Module
class ResourceStateBindingModule
