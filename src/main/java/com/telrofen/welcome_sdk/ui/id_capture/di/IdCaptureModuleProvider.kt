/*
 * Supplies the ID capture module only when IdCaptureVersionGate reports the camera dependency
 * exists, otherwise an empty Koin module.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureVersionGate
import org.koin.core.module.Module as a_2
import org.koin.dsl.module

object IdCaptureModuleProvider {

    /**
     * The return is never null, so callers can load it without checking.
     */
    fun optionalIdCaptureModule(): a_2 =
        if (IdCaptureVersionGate.doesCameraDependencyExist()) idCaptureModule()
        else module { }
}
