/*
 * Koin definition that builds an IdCaptureRepository from nine dependencies resolved out of the
 * given scope and ignores the definition parameters.
 */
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
import kotlinx.coroutines.CoroutineScope as o0_2
import org.koin.core.scope.Scope as a_2
import org.koin.core.parameter.ParametersHolder

internal object IdCaptureRepositoryDefinition : Function2<a_2, ParametersHolder, IdCaptureRepository> {
    override fun invoke(p1: a_2, p2: ParametersHolder): IdCaptureRepository {
        // Each get here resolves by class with no qualifier and no parameters, so the scope must
        // hold a definition for every one of these types or Koin fails the resolution.
        val id: IdScan = p1.get(IdScan::class, null, null)
        val welcome : IncodeWelcome = p1.get(IncodeWelcome::class, null, null)
        val tallkbach: TalkBackUtil = p1.get(TalkBackUtil::class, null, null)
        val onboardingHandler : DelayedOnboardingHandler = p1.get(DelayedOnboardingHandler::class, null, null)
        val onbaordingRepository : DelayedOnboardingRepository = p1.get(DelayedOnboardingRepository::class, null, null)
        val repository : IncodeWelcomeRepository = p1.get(IncodeWelcomeRepository::class, null, null)
        val deviceEnv :DeviceEnvironmentChecker = p1.get(DeviceEnvironmentChecker::class, null, null)
        val connectionCheck : ConnectivityChecker = p1.get(ConnectivityChecker::class, null, null)
        // This is the only lookup with a qualifier: CoreModuleQualifer.globalScope picks that
        // particular CoroutineScope rather than an unqualified one.
        val coroutine: o0_2 =p1.get(o0_2::class, CoreModuleQualifer.globalScope, null)
        // The arguments are passed by position, so their order must match the parameter order of
        // the IdCaptureRepository constructor.
        return IdCaptureRepository(id,welcome,tallkbach,onboardingHandler,onbaordingRepository,repository,deviceEnv,connectionCheck,coroutine)
    }

}
