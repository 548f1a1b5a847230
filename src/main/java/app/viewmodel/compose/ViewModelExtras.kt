/*
 * Gives a ViewModel owner's default creation extras when it has a default factory; any other owner
 * gets CreationExtras.Empty.
 */
package app.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Composable
fun defaultExtras(viewModelStoreOwner: ViewModelStoreOwner): CreationExtras {
    return when (viewModelStoreOwner) {
        is HasDefaultViewModelProviderFactory -> viewModelStoreOwner.defaultViewModelCreationExtras
        else -> CreationExtras.Empty
    }
}
