/*
 * Wraps Int getter and setter functions in an IntProperty so animators can drive them, such as a
 * ProgressBar's progress, without reflection.
 */
package app.imageloader

import android.util.Property
import android.widget.ProgressBar
import android.util.IntProperty as ObjectProperty

fun progressProperty(): Property<ProgressBar, Int> {
    return createProperty("progress", ProgressBar::setProgress, ProgressBar::getProgress)
}

fun <V : Any> createProperty(
    name: String,
    setter: V.(Int) -> Unit,
    getter: V.() -> Int
): Property<V, Int> = object : ObjectProperty<V>(name) {
    override fun setValue(theObject: V, value: Int) = setter(theObject, value)
    override fun get(theObject: V) = getter(theObject)
}
