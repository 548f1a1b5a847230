/*
 * Reads a float value resource by id from the resources of the current composition's Context, for
 * use inside composable functions.
 */
package ui.resources

import androidx.annotation.AnyRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat

@Composable
@ReadOnlyComposable
fun floatResources(@AnyRes resId: Int): Float =
    ResourcesCompat.getFloat(LocalContext.current.resources, resId)
