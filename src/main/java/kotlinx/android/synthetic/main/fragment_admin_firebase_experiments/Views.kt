/*
 * One RecyclerView is looked up in an Activity's view hierarchy by id, throwing
 * NullPointerException if it is absent.
 */
package kotlinx.android.synthetic.main.fragment_admin_firebase_experiments

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R

val Activity.firebaseExperimentsList: RecyclerView
    get() = findViewById<RecyclerView>(R.id.firebaseExperimentsList)!!
