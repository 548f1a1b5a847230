package com.cydaza.rider.injection

/** InjectedPresenter under the name the screens importing it from here use. */
typealias InjectedPresenter = com.cydaza.rider.injector.InjectedPresenter
