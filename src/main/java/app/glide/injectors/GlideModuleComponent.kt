/*
 * Declares a Dagger component that injects dependencies into TrustOverrideGlideModule, taking its
 * bindings from AppComponent.
 */
package app.glide.injectors

import app.injector2.AppComponent
import com.cydaza.rider.glide.TrustOverrideGlideModule
import dagger.Component

/**
 * As a component dependency, AppComponent supplies only the bindings it exposes through its own
 * provision methods.
 */
@Component(dependencies = [AppComponent::class])
interface GlideModuleComponent {
    /**
     * Fills the module's injectable members, so it must be called before the module uses them.
     */
    fun inject(trustOverrideGlideModule: TrustOverrideGlideModule)
}
