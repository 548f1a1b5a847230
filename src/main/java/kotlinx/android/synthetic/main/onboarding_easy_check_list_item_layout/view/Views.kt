/*
 * Finds a check list item's title TextView under the receiver view.
 */
package kotlinx.android.synthetic.main.onboarding_easy_check_list_item_layout.view

import android.view.View
import android.widget.TextView
import com.cydaza.rider.R

val View.title: TextView
    get() = findViewById<TextView>(R.id.title)!!
