/*
 * Declares a child Dagger graph that joins ZendeskModule, ChatModule and HelpCenterModule and
 * yields a ZendeskRoot.
 */
package app.di5

import app.di4.ChatModule
import core.ZendeskRoot
import dagger.Subcomponent
import helpcenter.HelpCenterModule

@Subcomponent(
    modules = [
        ZendeskModule::class,
        ChatModule::class,
        HelpCenterModule::class
    ]
)
interface ZendeskSubcomponent {

    fun zendeskComponent(): ZendeskRoot

    @Subcomponent.Builder
    interface ZendeskSubcomponentBuilder {
        /**
         * Needed because ZendeskModule takes constructor arguments, so Dagger cannot create it and
         * build fails until one is supplied.
         */
        fun setModule(zendeskModule: ZendeskModule): ZendeskSubcomponentBuilder
        fun build(): ZendeskSubcomponent
    }
}
