/*
 * Lets an implementer expose a single Rect2 value through the read-only effectiveRect property.
 */
package app.map.overlay

import app.map.overlay2.Rect2

internal interface EffectiveRectProvider {
    val effectiveRect: Rect2
}
