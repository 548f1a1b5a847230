/*
 * Finds the info view's left and right icons, its title and subtitle labels, and its container
 * under the receiver view. Nothing is cached: each read searches the subtree and throws when the
 * id is missing.
 */
package kotlinx.android.synthetic.main.view_disclaimer_info.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cydaza.rider.R

val View.imgInfoLeftIcon: ImageView
    get() = findViewById<ImageView>(R.id.imgInfoLeftIcon)!!

val View.imgInfoRightIcon: ImageView
    get() = findViewById<ImageView>(R.id.imgInfoRightIcon)!!

val View.lblInfoSubtitle: TextView
    get() = findViewById<TextView>(R.id.lblInfoSubtitle)!!

val View.lblInfoTitle: TextView
    get() = findViewById<TextView>(R.id.lblInfoTitle)!!

val View.llInfoContainer: View
    get() = findViewById<View>(R.id.llInfoContainer)!!
