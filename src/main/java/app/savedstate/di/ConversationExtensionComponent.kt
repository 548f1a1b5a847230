/*
 * Dagger subcomponent that injects the conversation extension bottom sheet fragment, building its
 * dependencies from ConversationExtensionModule.
 */
package app.savedstate.di

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner
import dagger.BindsInstance
import dagger.Subcomponent
import app.actions.ConversationExtensionBottomSheetFragment

@Subcomponent(
    modules = [
        ConversationExtensionModule::class
    ]
)
interface ConversationExtensionComponent {

    fun inject(
        conversationExtensionBottomSheetFragment: ConversationExtensionBottomSheetFragment
    )

    @Subcomponent.Factory
    interface Factory {

        // Both arguments become bindings inside the subcomponent, and the module reads them to
        // construct the view-model factory.
        fun create(
            @BindsInstance
            savedStateRegistryOwner: SavedStateRegistryOwner,
            @BindsInstance
            defaultArgs: Bundle
        ): ConversationExtensionComponent
    }
}
