package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureVersionGate
import app.di10.a_2
import app.fenrezo.b_2

object IdCaptureModuleProvider {

    /**
     * Without the camera dependency, an empty module is returned, so none of the ID capture
     * classes get declared.
     */
    fun optionalIdCaptureModule(): a_2 =
        if (IdCaptureVersionGate.doesCameraDependencyExist()) idCaptureModule()
        else b_2.b(false, { _: a_2 -> }, 1, null)
}
