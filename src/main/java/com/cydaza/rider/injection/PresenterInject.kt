package com.cydaza.rider.injection

/** PresenterInject under the name the screens importing it from here use. */
typealias PresenterInject = com.cydaza.rider.injector.PresenterInject
