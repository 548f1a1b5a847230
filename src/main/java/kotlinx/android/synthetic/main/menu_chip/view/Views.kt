/*
 * Finds the chip's container FrameLayout under the receiver view; throws if missing.
 */
package kotlinx.android.synthetic.main.menu_chip.view

import android.view.View
import android.widget.FrameLayout
import com.cydaza.rider.R

val View.container: FrameLayout
    get() = findViewById<FrameLayout>(R.id.container)!!
