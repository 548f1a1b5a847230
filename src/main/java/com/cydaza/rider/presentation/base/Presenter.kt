package com.cydaza.rider.presentation.base

/** BasePresenter, under the name the free rides screen knows it by. */
typealias Presenter<V> = BasePresenter<V>
