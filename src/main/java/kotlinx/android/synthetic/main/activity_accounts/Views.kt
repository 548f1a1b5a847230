/*
 * Activity properties that look up the accounts toolbar and list by id on each read, throwing
 * NullPointerException when the id is absent.
 */
package kotlinx.android.synthetic.main.activity_accounts

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R

val Activity.plainToolbar: View
    get() = findViewById<View>(R.id.plainToolbar)!!

val Activity.recyclerView: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recyclerView)!!
