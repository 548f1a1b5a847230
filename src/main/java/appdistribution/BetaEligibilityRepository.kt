/*
 * Decides whether the user is eligible for a blocking beta. The build must be a beta flavor and a
 * distributed build, the remote BLOCKING_BETA setting must be on, and the tester must be signed
 * in. Only then does it ask for a pending release. If any gate fails, it emits false without
 * contacting the release lookup.
 */
package appdistribution

import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsRepository
import flavor.AppBuildResource
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle
import io.reactivex.Single

internal class BetaEligibilityRepository(
    private val appBuildResource: AppBuildResource,
    private val remoteSettings: RemoteSettingsRepository,
    private val appDistribution: BetaDistributionApi,
    private val threadScheduler: SchedulerProvider2,
) : BetaEligibilitySource {

    override fun observeEligibility(checkPeriod: CheckPeriod): Single<Boolean> {
        // The gates are evaluated when this method is called, not on subscription. They
        // short-circuit from left to right, so the settings and sign-in checks run only for
        // supported builds.
        val source = when {
            isAppBuildSupported() && isBlockingBetaEnabled() && isTesterSignedIn() -> {
                observeHasRecord(checkPeriod)
            }
            else -> Single.just(false)
        }
        return source.applySchedulersSingle(threadScheduler)
    }

    private fun isAppBuildSupported() = appBuildResource.isBetaFlavor() && appBuildResource.isDistributedBuild()

    private fun isBlockingBetaEnabled() = remoteSettings.getBooleanSetting(RemoteSettingKey.BLOCKING_BETA)

    private fun isTesterSignedIn() = appDistribution.isTesterSignedIn()

    /**
     * A present Optional means a release is pending, which gives true. An empty one gives false.
     */
    private fun observeHasRecord(checkPeriod: CheckPeriod): Single<Boolean> =
        appDistribution.observeRelease(checkPeriod).map { it.isPresent }
}
