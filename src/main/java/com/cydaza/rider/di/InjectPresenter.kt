package com.cydaza.rider.di

/** InjectPresenter under the name the screens importing it from here use. */
typealias InjectPresenter = com.cydaza.rider.injection.InjectPresenter
