/*
 * Base for location suggestion rows: it attaches a LocationClickListener to each row's root view
 * and has an empty setup step, both final, leaving inflate and render to subclasses.
 */
package com.cydaza.rider.presentation.states.edit_journey

import android.view.View
import com.cydaza.rider.presentation.base.BaseRenderer
import unnamed.LocationClickHandler
import unnamed.LocationClickListener
import unnamed.LocationContent
import unnamed.setListener

abstract class LocationRenderer<TYPE : LocationContent>(flags: Int): BaseRenderer<TYPE>() {

    constructor(): this(0)

    val clickListener: Function2<*, *, *> = LocationClickHandler(2)

    final override fun hookListeners(view: View) {
        view.setListener(LocationClickListener(this, 2))
    }

    final override fun setUpView(view: View?) {
    }
}
