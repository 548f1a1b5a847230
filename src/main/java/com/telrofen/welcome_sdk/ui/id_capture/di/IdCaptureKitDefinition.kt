/*
 * Koin definition that ignores its scope and parameters and returns the IdCaptureKitAndroid held
 * by the repository component of the IncodeWelcome singleton.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.IncodeWelcome
import org.koin.core.scope.Scope as a_2
import org.koin.core.parameter.ParametersHolder

internal object IdCaptureKitDefinition : Function2<a_2, ParametersHolder, IdCaptureKitAndroid> {
    override fun invoke(p1: a_2, p2: ParametersHolder): IdCaptureKitAndroid {
        return IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.idCaptureKitAndroid
    }

}
