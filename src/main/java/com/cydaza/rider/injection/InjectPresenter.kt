package com.cydaza.rider.injection

/**
 * Marks a presenter field, so the presenter lifecycle linker binds it (app.lifecycle.PresenterField).
 */
typealias InjectPresenter = app.lifecycle.PresenterField
