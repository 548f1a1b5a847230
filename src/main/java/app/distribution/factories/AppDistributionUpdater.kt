/*
 * Adapts Firebase App Distribution's task-based calls to the RxJava types that BetaDistributionApi
 * requires. Each stream is built with create, so every subscription starts a new Firebase call and
 * attaches listeners that run on the injected ThreadExecutor. fetchState turns download progress
 * into Ongoing items, success into Idle and failure into an error. observeRelease maps the
 * new-release check to an optional BetaRelease, signInTester wraps sign-in as a Completable, and
 * isTesterSignedIn reads the flag directly.
 */
package app.distribution.factories

import androidx.compose.runtime.internal.StabilityInferred
import app.rxutil.completeCompletable
import app.rxutil.emitNext
import app.rxutil.emitSingleSuccess
import app.rxutil.errorCompletable
import app.rxutil.errorObservable
import app.rxutil.errorSingle
import appdistribution.BetaDistributionApi
import appdistribution.BetaInstallProgress
import appdistribution.BetaRelease
import appdistribution.CheckPeriod
import com.google.firebase.appdistribution.FirebaseAppDistribution
import com.google.firebase.appdistribution.UpdateProgress
import java.util.Optional
import scheduling.ThreadExecutor
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2
import io.reactivex.ObservableEmitter as t_2

@StabilityInferred(parameters = 0)
class AppDistributionUpdater(
    private val firebaseAppDistribution: FirebaseAppDistribution,
    private val threadExecutor: ThreadExecutor,
) : BetaDistributionApi {

    /**
     * The progress listener can fire many times before the single success or failure callback of
     * the updateApp task.
     */
    override fun fetchState(): r_2<BetaInstallProgress> =
        r_2.create { emitter ->
            firebaseAppDistribution
                .updateApp()
                .addOnProgressListener(threadExecutor) { updateProgress ->
                    emitUpdateProgress(emitter, updateProgress)
                }
                .addOnSuccessListener(threadExecutor) {
                    emitUpdateComplete(emitter, it)
                }
                .addOnFailureListener(threadExecutor) {
                    emitUpdateError(emitter, it)
                }
        }

    private fun emitUpdateProgress(emitter: t_2<BetaInstallProgress>, info: UpdateProgress) {
        // This is a fraction of the total, not a percentage: 50 of 200 bytes gives 0.25.
        val progressPercent = info.apkBytesDownloaded.toFloat() / info.apkFileTotalBytes
        emitter.emitNext(BetaInstallProgress.Ongoing(progressPercent))
    }

    /**
     * The success result carries no value, so it is ignored and only Idle is emitted.
     */
    private fun emitUpdateComplete(emitter: t_2<BetaInstallProgress>, @Suppress("UNUSED_PARAMETER") value: Void?) {
        emitter.emitNext(BetaInstallProgress.Idle)
    }

    private fun emitUpdateError(emitter: t_2<BetaInstallProgress>, error: Exception) {
        emitter.errorObservable(error)
    }

    override fun observeRelease(checkPeriod: CheckPeriod): a0_2<Optional<BetaRelease>> =
        a0_2.create { emitter ->
            firebaseAppDistribution
                .checkForNewRelease()
                .addOnSuccessListener(threadExecutor) { release ->
                    // weekly checks only report releases with a newer version code
                    if (
                        release == null
                        || checkPeriod == CheckPeriod.WEEKLY
                            && release.versionCode <= 17154763L
                    ) {
                        // Reached when there is no release, or when a weekly check sees a version
                        // code at or below 17154763. With WEEKLY, 17154763 gives empty and
                        // 17154764 gives a release. Every other period reports any non-null
                        // release.
                        emitter.emitSingleSuccess(Optional.empty())
                    } else {
                        // current is the same fixed number used in the weekly comparison, not the
                        // release's own version code.
                        val betaRelease = BetaRelease(
                            displayVersion = release.displayVersion,
                            current = 17154763,
                        )
                        emitter.emitSingleSuccess(Optional.of(betaRelease))
                    }
                }
                .addOnFailureListener(threadExecutor) { error ->
                    emitter.errorSingle(error)
                }
        }

    /**
     * This is a synchronous read, unlike the other members, so no subscription is needed.
     */
    override fun isTesterSignedIn(): Boolean =
        firebaseAppDistribution.isTesterSignedIn

    /**
     * Completes when the sign-in task succeeds and errors with its exception otherwise; each
     * subscription starts a new sign-in.
     */
    override fun signInTester(): b_2 =
        b_2.create { emitter ->
            firebaseAppDistribution
                .signInTester()
                .addOnSuccessListener(threadExecutor) {
                    emitter.completeCompletable()
                }
                .addOnFailureListener(threadExecutor) {
                    emitter.errorCompletable(it)
                }
        }
}
