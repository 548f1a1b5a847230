/*
 * Creates the update dialog fragment from the name and deadline and shows it on the activity's
 * fragment manager, tagged with the fragment's class name.
 */
package com.cydaza.rider.presentation.states.journeybase

import androidx.appcompat.app.AppCompatActivity
import app.distribution.update.UpdateDialogFragment

class ErrorDialogTask(
    private val activity: AppCompatActivity,
    private val name: String,
    private val deadline: Long
): Runnable {

    override fun run() {
        UpdateDialogFragment
            .create(name, deadline)
            .show(activity.supportFragmentManager, UpdateDialogFragment::class.java.name)
    }
}
