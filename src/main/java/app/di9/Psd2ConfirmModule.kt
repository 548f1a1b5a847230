/*
 * Assembles the PSD2 manager. Two confirmation steps are built on Psd2Resource and the scheduler,
 * then passed into Psd2ManagerImpl with an SDK helper and a metrics collector. Psd2Resource comes
 * from the included Psd2ApiModule, so that binding needs no other module.
 */
package app.di9

import dagger.Module
import dagger.Provides
import payments.psd2.ActivityResourceHelper
import payments.psd2.Psd2Manager
import payments.psd2.Psd2ManagerImpl
import psd22.ChallengeConfirmation
import psd22.ConfirmationGateway
import psd22.ConfirmationPort
import psd22.IdentifyConfirmation
import psd22.Psd2Resource
import metrics.MetricsCollector
import scheduling.SchedulerProvider2 as ThreadScheduler

@Module(
    includes = [
        Psd2ApiModule::class
    ]
)
class Psd2ConfirmModule {

    /**
     * This IdentifyConfirmation is the ConfirmationPort that provideAuthenticator receives as
     * confirmChallenge.
     */
    @Provides
    fun confirmChallenge(
        resource: Psd2Resource,
        threadScheduler: ThreadScheduler
    ): ConfirmationPort = IdentifyConfirmation(resource, threadScheduler)

    /**
     * This ChallengeConfirmation is the ConfirmationGateway passed to the manager as
     * confirmFingerprint.
     */
    @Provides
    fun confirmFingerprint(
        resource: Psd2Resource,
        threadScheduler: ThreadScheduler
    ): ConfirmationGateway =
        ChallengeConfirmation(resource, threadScheduler)

    @Provides
    fun provideAuthenticator(
        confirmFingerprint: ConfirmationGateway,
        confirmChallenge: ConfirmationPort,
        psd2SdkComponent: ActivityResourceHelper,
        threadScheduler: ThreadScheduler,
        metricsManager: MetricsCollector,
    ): Psd2Manager =
        Psd2ManagerImpl(
            confirmFingerprint = confirmFingerprint,
            confirmChallenge = confirmChallenge,
            psd2SdkComponent = psd2SdkComponent,
            threadScheduler = threadScheduler,
            metricsManager = metricsManager
        )
}
