/*
 * Builds the dependency-injection module for the ID capture flow by passing b_2.b a lambda that
 * registers nine types on the module. Each registration goes through declare with the same
 * arguments apart from the class and its constructor: c_2.e.a(), a null third argument,
 * d_2.Factory and an empty list. Three of the returned handles are also passed to uu0.a_2.a with
 * null.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import pu0.d_2
import org.koin.core.definition.KoinDefinition as e_2
import app.di10.a_2
import xu0.c_2
import app.fenrezo.b_2

/**
 * Module with the dependencies of the ID capture flow.
 */
fun idCaptureModule(): a_2 = b_2.b(false, { module: a_2 ->
    uu0.a_2.a(module.declare(pu0.a_2(c_2.e.a(), InitIdCaptureViewModel::class, null, { _, _ -> InitIdCaptureViewModel() }, d_2.Factory, emptyList())), null)
    // Both lambda parameters are ignored, so this and every other instance here is built with its
    // no-argument constructor and nothing else from the container.
    module.declare(pu0.a_2(c_2.e.a(), IdCaptureViewModel::class, null, { _, _ -> IdCaptureViewModel() }, d_2.Factory, emptyList()))
    module.declare(pu0.a_2(c_2.e.a(), AutoCaptureTimeoutHandler::class, null, { _, _ -> AutoCaptureTimeoutHandler() }, d_2.Factory, emptyList()))
    module.declare(pu0.a_2(c_2.e.a(), IdCaptureRepository::class, null, { _, _ -> IdCaptureRepository() }, d_2.Factory, emptyList()))
    // Like the first and last registrations, this handle goes to uu0.a_2.a; the other six discard
    // the value declare returns.
    uu0.a_2.a(module.declare(pu0.a_2(c_2.e.a(), IdCaptureAnalytics::class, null, { _, _ -> IdCaptureAnalytics() }, d_2.Factory, emptyList())), null)
    // These three types come from packages outside welcome_sdk but are registered in exactly the
    // same way.
    module.declare(pu0.a_2(c_2.e.a(), IdCaptureKitAndroid::class, null, { _, _ -> IdCaptureKitAndroid() }, d_2.Factory, emptyList()))
    module.declare(pu0.a_2(c_2.e.a(), DocumentAnalyzer::class, null, { _, _ -> DocumentAnalyzer() }, d_2.Factory, emptyList()))
    module.declare(pu0.a_2(c_2.e.a(), IncodeCamera::class, null, { _, _ -> IncodeCamera() }, d_2.Factory, emptyList()))
    uu0.a_2.a(module.declare(pu0.a_2(c_2.e.a(), IdCaptureFrameLogger::class, null, { _, _ -> IdCaptureFrameLogger() }, d_2.Factory, emptyList())), null)
}, 1, null)

// Wraps the definition in an instance factory, indexes it in the module and returns its handle.
private fun <T> a_2.declare(definition: pu0.a_2<T>): e_2<T> {
    val instanceFactory = ru0.a_2(definition)
    // f is called on the receiver, so each declare adds to the module it extends.
    f(instanceFactory)
    // The handle pairs this module with the same instance factory that f received.
    return e_2(this, instanceFactory)
}
