/*
 * Exposes a ConstraintLayout Group that implementers provide to callers.
 */
package app.ui

import androidx.constraintlayout.widget.Group

interface GroupHolder {
    val constraintGroup: Group
}
