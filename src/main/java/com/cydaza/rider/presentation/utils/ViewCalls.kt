package com.cydaza.rider.presentation.utils

import android.view.View

/** show, hide and disable as calls that take the view (found by id), as the older screens make them. */
fun show(view: View?) = view!!.show()

fun hide(view: View?) = view!!.hide()

fun disable(view: View?) = view!!.disable()
