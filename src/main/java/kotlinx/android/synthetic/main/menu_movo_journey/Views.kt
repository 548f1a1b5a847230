/*
 * Finds the menu's container, its item RecyclerView, and the user name and phone labels under the
 * receiver view. Every read repeats the findViewById search and throws NullPointerException if the
 * id is absent.
 */
package kotlinx.android.synthetic.main.menu_movo_journey

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R

val View.container: FrameLayout
    get() = findViewById<FrameLayout>(R.id.container)!!

val View.menuItemsList: RecyclerView
    get() = findViewById<RecyclerView>(R.id.menuItemsList)!!

val View.userName: TextView
    get() = findViewById<TextView>(R.id.userName)!!

val View.userPhone: TextView
    get() = findViewById<TextView>(R.id.userPhone)!!
