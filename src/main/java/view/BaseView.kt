package view

/** BaseView under the name the screens importing it from here use. */
typealias BaseView = com.cydaza.rider.presentation.base.BaseView
