package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.welcome_sdk.DelayedOnboardingHandler
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.utils.ConnectivityChecker
import com.telrofen.welcome_sdk.commons.utils.DeviceEnvironmentChecker
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.di.CoreModuleQualifer
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import coroutines2.o0_2
import yu0.a_2

internal object IdCaptureRepositoryDefinition : Function2<a_2, vu0.a_2, IdCaptureRepository> {
    override fun invoke(p1: a_2, p2: vu0.a_2): IdCaptureRepository {
        val id: IdScan = p1.e(IdScan::class, null, null)
        val welcome : IncodeWelcome = p1.e(IncodeWelcome::class, null, null)
        val tallkbach: TalkBackUtil = p1.e(TalkBackUtil::class, null, null)
        val onboardingHandler : DelayedOnboardingHandler = p1.e(DelayedOnboardingHandler::class, null, null)
        val onbaordingRepository : DelayedOnboardingRepository = p1.e(DelayedOnboardingRepository::class, null, null)
        val repository : IncodeWelcomeRepository = p1.e(IncodeWelcomeRepository::class, null, null)
        val deviceEnv :DeviceEnvironmentChecker = p1.e(DeviceEnvironmentChecker::class, null, null)
        val connectionCheck : ConnectivityChecker = p1.e(ConnectivityChecker::class, null, null)
        val coroutine: o0_2 =p1.e(o0_2::class, CoreModuleQualifer.scopeQualifier(), null)
        return IdCaptureRepository(id,welcome,tallkbach,onboardingHandler,onbaordingRepository,repository,deviceEnv,connectionCheck,coroutine)
    }

}
