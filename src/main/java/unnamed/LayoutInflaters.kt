package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

object LayoutInflaters {

    /**
     * Inflates the renderer's layout for the given parent; root and attachToRoot go to
     * LayoutInflater.inflate unchanged.
     */
    fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        @LayoutRes layout: Int,
        root: ViewGroup?,
        attachToRoot: Boolean,
    ): View = inflater.inflate(layout, root, attachToRoot)
}
