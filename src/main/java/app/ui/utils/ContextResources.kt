package app.ui.utils

import android.content.Context
import android.util.TypedValue

/**
 * Resource lookups through a context's theme.
 */
object ContextResources {

    /**
     * The resource a theme attribute points at. An id that is not a theme attribute is a resource
     * id already and is returned as it is.
     */
    fun resolveAttributeResourceId(context: Context, attributeOrResource: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attributeOrResource, value, true)) value.resourceId else attributeOrResource
    }
}
