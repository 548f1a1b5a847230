/*
 * Three TextViews, title, subtitle and text, are found under a Fragment's root view by id on each
 * read. An absent view throws NullPointerException.
 */
package kotlinx.android.synthetic.main.fragment_loading_status

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.cydaza.rider.R

val Fragment.subtitle: TextView
    get() = view!!.findViewById<TextView>(R.id.subtitle)!!

val Fragment.text: TextView
    get() = view!!.findViewById<TextView>(R.id.text)!!

val Fragment.title: TextView
    get() = view!!.findViewById<TextView>(R.id.title)!!
