/*
 * View extension properties that find children of an inflated action-list item by id within that
 * view; each read searches again and throws if the child is missing.
 */
package kotlinx.android.synthetic.main.actionlist_horizontal_container.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cydaza.rider.R

val View.icon: ImageView
    get() = findViewById<ImageView>(R.id.icon)!!

val View.title: TextView
    get() = findViewById<TextView>(R.id.title)!!

val View.layout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.layout)!!
