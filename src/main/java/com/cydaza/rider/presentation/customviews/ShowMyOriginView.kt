/*
 * Hosts Compose content inside a classic FrameLayout and drives it through one nullable Compose
 * state. setOrigin builds that state from a title and an argument map. Because the composition
 * reads the state, each change to it recomposes the shown content. The composition is disposed
 * when the view tree's lifecycle owner is destroyed, so the view needs such an owner for cleanup.
 */
package com.cydaza.rider.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import unnamed.ShowMyOriginContent
import unnamed.ShowMyOriginState
import unnamed.toStateMap

class ShowMyOriginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultFlags
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Keeping the state in mutableStateOf is what lets writes from setOrigin trigger recomposition
     * of the hosted content.
     */
    private val stateHolder = mutableStateOf<ShowMyOriginState?>(null)
    private var state by stateHolder

    init {
        ComposeView(context).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ShowMyOriginContent(null, state) }
        }.also {
            addView(it)
        }
    }

    fun setOrigin(
        title: String?,
        arguments: Map<String, Any?>?,
    ) {
        // A null title sets the state to null regardless of arguments. A null arguments map is
        // treated as empty before conversion.
        state = title?.let {
            ShowMyOriginState(
                it,
                arguments.orEmpty().toStateMap(),
            )
        }
    }

    private companion object {
        private const val defaultFlags: Int = 0
    }
}
