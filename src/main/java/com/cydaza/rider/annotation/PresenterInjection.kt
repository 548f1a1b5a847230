package com.cydaza.rider.annotation

/** PresenterInjection under the name the screens importing it from here use. */
typealias PresenterInjection = com.cydaza.rider.injector.PresenterInjection
