package com.cydaza.rider.injector

/** InjectPresenter under the name the screens importing it from here use. */
typealias InjectPresenter = com.cydaza.rider.injection.InjectPresenter
