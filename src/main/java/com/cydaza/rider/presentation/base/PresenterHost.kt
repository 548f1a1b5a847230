package com.cydaza.rider.presentation.base

/** InjectableViewContainer, under the name the free rides screen knows it by. */
typealias PresenterHost = InjectableViewContainer
