package com.cydaza.rider.injector

/**
 * Marks a presenter field, so the presenter lifecycle linker binds it (app.lifecycle.PresenterField).
 */
typealias PresenterInject = app.lifecycle.PresenterField
