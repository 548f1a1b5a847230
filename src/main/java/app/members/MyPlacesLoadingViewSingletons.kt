/*
 * Holds the loading screen's toolbar body, which is four placeholder rows, and a preview lambda
 * that renders MyPlacesLoadingView with its default arguments.
 */
package app.members

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object MyPlacesLoadingViewSingletons {

    val contentLambda: @Composable ColumnScope.() -> Unit = @Composable { LoadingViewContent() }

    val previewLambda: @Composable () -> Unit = @Composable { LoadingViewPreview() }

    // Placeholder rows shown while the places are loading
    @Composable
    fun LoadingViewContent() {
        // The row count is fixed at four, whatever the number of places.
        repeat(4) {
            PlaceLoadingView()
        }
    }

    @Composable
    fun LoadingViewPreview() {
        MyPlacesLoadingView()
    }

}
