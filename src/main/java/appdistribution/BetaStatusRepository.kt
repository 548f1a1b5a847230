/*
 * Resolves the blocking beta status and keeps the matching deadlines in BetaRecordsStore.
 * observeStatus tests the build first, then the remote setting, then tester sign-in. A tester who
 * is not signed in goes through the enrollment countdown. A signed-in tester goes through the
 * pending release from the distribution API. Enrollment and release records each hold a deadline
 * and a lastSeen day. Every check rewrites lastSeen to today, so shownToday tells whether an
 * earlier check happened on the same day. A new deadline is the truncated start of today plus
 * BLOCKING_BETA_DAYS days.
 */
package appdistribution

import appdistribution.BetaStatus.Disabled
import appdistribution.BetaStatus.PendingEnrollment
import appdistribution.BetaStatus.PendingUpdate
import appdistribution.BetaStatus.Unsupported
import appdistribution.BetaStatus.Updated
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsRepository
import app.rxutil.emitSingleSuccess
import app.util.DateFormatter
import app.util.TimeUtils
import app.util.foldOptional
import com.cydaza.rider.domain.appdistribution.BetaEnrollmentRecord
import com.cydaza.rider.domain.appdistribution.BetaRecordsData
import com.cydaza.rider.domain.appdistribution.BetaReleaseRecord
import flavor.AppBuildResource
import java.util.Date
import java.util.Optional
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle
import io.reactivex.Single

internal class BetaStatusRepository(
    private val appBuildResource: AppBuildResource,
    private val remoteSettings: RemoteSettingsRepository,
    private val appDistribution: BetaDistributionApi,
    private val resource: BetaRecordsStore,
    private val threadScheduler: SchedulerProvider2,
) : BetaStatusSource {

    override fun observeStatus(checkPeriod: CheckPeriod): Single<BetaStatus> {
        // The branch is picked at call time. The store reads and writes in the chosen branch
        // happen only when the Single is subscribed.
        val source: Single<BetaStatus> = when {
            !isBetaEnabled() -> Single.just(Unsupported)
            !remoteSettings.getBooleanSetting(RemoteSettingKey.BLOCKING_BETA) -> Single.just(Disabled)
            !appDistribution.isTesterSignedIn() -> enrollOnFirstCheck()
            else -> observeRelease(checkPeriod)
        }
        return source.applySchedulersSingle(threadScheduler)
    }

    private fun observeRelease(checkPeriod: CheckPeriod): Single<BetaStatus> {
        return appDistribution.observeRelease(checkPeriod)
            .map(::resolveFromRecord)
    }

    /**
     * Once an enrollment deadline is set, it is kept. Example: with BLOCKING_BETA_DAYS 7, the
     * first check yields today plus 7 days and shownToday false. A second check on the same day
     * keeps that deadline and yields shownToday true.
     */
    private fun enrollOnFirstCheck(): Single<BetaStatus> {
        return Single.create { emitter ->
            val existing = resource.loadRecords()?.enrollment
            val today = DateFormatter.truncateToDay(Date())

            when {
                existing != null -> {
                    // lastSeen comes from the record loaded before this check's save, so it
                    // reflects the previous check rather than this one.
                    val lastSeen = Date(existing.lastSeen)
                    resource.saveRecords(BetaRecordsData(BetaEnrollmentRecord(existing.deadline, today.time)))
                    emitter.emitSingleSuccess(
                        PendingEnrollment(existing.deadline, DateFormatter.isSameDay(lastSeen)),
                    )
                }

                else -> {
                    val deadline = today.time + TimeUtils.daysToMillis(
                        remoteSettings.getLongSetting(RemoteSettingKey.BLOCKING_BETA_DAYS),
                    )
                    resource.saveRecords(BetaRecordsData(BetaEnrollmentRecord(deadline, today.time)))
                    emitter.emitSingleSuccess(
                        PendingEnrollment(deadline, false),
                    )
                }
            }
        }
    }

    /**
     * An empty Optional means no pending release and resolves to Updated. A present one goes to
     * resolveRelease.
     */
    private fun resolveFromRecord(record: Optional<BetaRelease>): BetaStatus {
        return record.foldOptional(::updatedStatus, ::resolveRelease)
    }

    private fun updatedStatus(): BetaStatus {
        return Updated
    }

    private fun resolveRelease(newRelease: BetaRelease): BetaStatus {
        // Missing records fall back to an empty BetaRecordsData, so the code below always has
        // something to copy.
        val storedData = resource.loadRecords() ?: BetaRecordsData()

        val stored = storedData.release
        val today = DateFormatter.truncateToDay(Date())

        return when {
            stored != null -> {
                val lastSeen = Date(stored.lastSeen)
                // A changed current restarts the countdown from today, while the same current
                // keeps the stored deadline. Example: stored current 5 with deadline D and new
                // current 6 with BLOCKING_BETA_DAYS 3 gives today plus 3 days, but new current 5
                // keeps D.
                val deadline = when {
                    stored.current != newRelease.current -> today.time + TimeUtils.daysToMillis(
                        remoteSettings.getLongSetting(RemoteSettingKey.BLOCKING_BETA_DAYS),
                    )

                    else -> stored.deadline
                }

                // copy keeps the enrollment record and replaces only the release record.
                resource.saveRecords(
                    storedData.copy(
                        release = BetaReleaseRecord(
                            deadline = deadline,
                            lastSeen = today.time,
                            current = newRelease.current,
                        ),
                    ),
                )

                PendingUpdate(
                    deadline = deadline,
                    shownToday = DateFormatter.isSameDay(lastSeen),
                    displayName = newRelease.displayVersion,
                )
            }

            else -> {
                // This is the first release seen, so the enrollment deadline is inherited when one
                // exists and a fresh countdown starts otherwise. shownToday is false because no
                // release check was recorded before. This local stored shadows the outer one.
                val stored = storedData.enrollment
                val newDeadline = today.time + TimeUtils.daysToMillis(
                    remoteSettings.getLongSetting(RemoteSettingKey.BLOCKING_BETA_DAYS),
                )
                val deadline = stored?.deadline ?: newDeadline

                resource.saveRecords(
                    storedData.copy(
                        release = BetaReleaseRecord(
                            deadline = deadline,
                            lastSeen = today.time,
                            current = newRelease.current,
                        ),
                    ),
                )

                PendingUpdate(
                    deadline = deadline,
                    shownToday = false,
                    displayName = newRelease.displayVersion,
                )
            }
        }
    }

    /**
     * This is the same build gate BetaEligibilityRepository uses: a beta flavor that is also a
     * distributed build.
     */
    private fun isBetaEnabled() = appBuildResource.isBetaFlavor() && appBuildResource.isDistributedBuild()
}
