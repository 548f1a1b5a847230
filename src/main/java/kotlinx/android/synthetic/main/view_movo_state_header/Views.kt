/*
 * Finds the header's left and right icons and its title under the receiver view; each read throws
 * if the id is missing.
 */
package kotlinx.android.synthetic.main.view_movo_state_header

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cydaza.rider.R

val View.leftIcon: ImageView
    get() = findViewById<ImageView>(R.id.leftIcon)!!

val View.rightIcon: ImageView
    get() = findViewById<ImageView>(R.id.rightIcon)!!

val View.title: TextView
    get() = findViewById<TextView>(R.id.title)!!
