/*
 * Supplies the view-model factory to the conversation extension subcomponent.
 */
package app.savedstate.di

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner
import dagger.Module
import dagger.Provides
import app.actions.ConversationExtensionViewModelFactory

@Module
internal class ConversationExtensionModule {

    /**
     * Unscoped, so each injection gets a new factory built from the owner and bundle bound by the
     * subcomponent factory.
     */
    @Provides
    fun provideConversationExtensionViewModel(
        savedStateRegistryOwner: SavedStateRegistryOwner,
        defaultArgs: Bundle?
    ): ConversationExtensionViewModelFactory {
        return ConversationExtensionViewModelFactory(
            owner = savedStateRegistryOwner,
            defaultArgs = defaultArgs
        )
    }
}
