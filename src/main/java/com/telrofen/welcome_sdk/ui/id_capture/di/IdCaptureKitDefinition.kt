package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.IncodeWelcome
import org.koin.core.scope.Scope as a_2

internal object IdCaptureKitDefinition : Function2<a_2, vu0.a_2, IdCaptureKitAndroid> {
    override fun invoke(p1: a_2, p2: vu0.a_2): IdCaptureKitAndroid {
        return IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.idCaptureKitAndroid
    }

}
