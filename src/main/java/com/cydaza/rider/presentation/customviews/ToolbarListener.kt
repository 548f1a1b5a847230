package com.cydaza.rider.presentation.customviews

/** A screen whose toolbar title its pieces set. */
interface ToolbarListener {

    fun setTitle(title: String)
}
