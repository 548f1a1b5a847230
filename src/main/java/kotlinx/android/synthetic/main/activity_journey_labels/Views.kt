/*
 * The labels screen's toolbar, found by id as a PlainToolbar on each read, throwing if absent.
 */
package kotlinx.android.synthetic.main.activity_journey_labels

import android.app.Activity
import com.cydaza.rider.R
import com.cydaza.rider.presentation.toolbar.plain.PlainToolbar

val Activity.toolbarView: PlainToolbar
    get() = findViewById<PlainToolbar>(R.id.toolbarView)!!
