/*
 * Finds the advice row's image, title and description under the receiver view; each read runs
 * findViewById again and throws NullPointerException when absent.
 */
package kotlinx.android.synthetic.main.renderer_movo_advice.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.cydaza.rider.R

val View.adviseDescription: TextView
    get() = findViewById<TextView>(R.id.adviseDescription)!!

val View.adviseImage: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.adviseImage)!!

val View.adviseTitle: TextView
    get() = findViewById<TextView>(R.id.adviseTitle)!!
