/*
 * Edits a ConstraintLayout through a ConstraintSet copied from its current constraints, then
 * applies the result back.
 */
package app.imageloader

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

inline fun ConstraintLayout.applyConstraints(block: ConstraintSet.() -> Unit) {
    ConstraintSet().run {
        clone(this@applyConstraints)
        block()
        applyTo(this@applyConstraints)
    }
}
