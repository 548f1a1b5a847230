package com.cydaza.rider.injection

/**
 * Marks a presenter field, so the presenter lifecycle linker binds it (app.lifecycle.PresenterField).
 */
typealias Inject2 = app.lifecycle.PresenterField
