package com.cydaza.rider.injector.abstraction.application

/**
 * The application as the maker of each activity's injector (RiderApplication implements it).
 */
typealias ActivityParentContainer = presenters.ActivityPresenterFactory
