/*
 * Runs the app's startup work by building two task lists from the injected bootstrap objects and
 * subscribing to both at once. The first list holds six bootstraps in a fixed order. The second
 * puts seven entries into one group, and one of those entries is a nested list of eight SDK
 * bootstraps. Only the second list is passed through subscribeOnBackgroundCompletable with
 * threadScheduler. start is the only public entry point.
 */
package app.startup

import android.app.Application
import app.bootstrap.AdjustBootstrap
import app.bootstrap.AdmobBootstrap
import app.bootstrap.AnalyticsLifecycleBootstrap
import app.bootstrap.AppBuildGuard
import app.bootstrap.BrazeBootstrap
import app.bootstrap.BugBrotherBootstrap
import app.bootstrap.DeprecationBootstrap
import app.bootstrap.FirstOpenBootstrap
import app.bootstrap.HermesBootstrap
import app.bootstrap.IncodeBootstrap
import app.bootstrap.AlvotiaBootstrap
import app.bootstrap.LifecycleApplicationBootstrap
import app.bootstrap.LoggingBootstrap
import app.bootstrap.ObservabilityBootstrap
import app.bootstrap.OkHttpBootstrap
import app.bootstrap.PlacesBootstrap
import app.bootstrap.PushTokenBootstrap
import app.bootstrap.ReachabilityBootstrap
import app.bootstrap.RxErrorHandlerBootstrap
import app.bootstrap.WebViewDebugBootstrap
import app.bootstrap.ZendeskBootstrap
import app.tasks.buildTask
import app.tasks.TaskListBuilder
import scheduling.SchedulerProvider2 as SchedulerProvider
import scheduling.subscribeOnBackgroundCompletable
import io.reactivex.Completable as b_2

/**
 * Each of the 21 bootstrap parameters is added to exactly one list below. threadScheduler is used
 * only for the second flow.
 */
class ApplicationStartup(
    private val adjustApplicationBootstrap: AdjustBootstrap,
    private val adminApplicationBootstrap: AppBuildGuard,
    private val analyticsLifecycleApplicationBootstrap: AnalyticsLifecycleBootstrap,
    private val brazeApplicationBootstrap: BrazeBootstrap,
    private val bugBrotherApplicationBootstrap: BugBrotherBootstrap,
    private val cleanUpAnalyticsBootstrap: FirstOpenBootstrap,
    private val coilApplicationBootstrap: OkHttpBootstrap,
    private val googlePlacesApplicationBootstrap: PlacesBootstrap,
    private val incodeApplicationBootstrap: IncodeBootstrap,
    private val lifecycleApplicationBootstrap: LifecycleApplicationBootstrap,
    private val loggerApplicationBootstrap: LoggingBootstrap,
    private val networkConnectivityBootstrap: ReachabilityBootstrap,
    private val observeDeprecationStreamBootstrap: DeprecationBootstrap,
    private val subscribeToFirebaseTokenBootstrap: PushTokenBootstrap,
    private val webViewDebugBootstrap: WebViewDebugBootstrap,
    private val zendeskMessagingApplicationBootstrap: ZendeskBootstrap,
    private val rxApplicationBootstrap: RxErrorHandlerBootstrap,
    private val admobApplicationBootstrap: AdmobBootstrap,
    private val hermesApplicationBootstrap: HermesBootstrap,
    private val observabilityApplicationBootstrap: ObservabilityBootstrap,
    private val alvotiaApplicationBootstrap: AlvotiaBootstrap,
    private val threadScheduler: SchedulerProvider,
) {

    fun start(application: Application) {
        // No scheduler is applied to this flow, so its subscription happens on the thread that
        // calls start.
        val sequentialCoreTask = buildTask(application) { buildStartupFlow(this) }

        val parallelCoreStartup = buildTask(application) { buildParallelFlow(this) }
            .subscribeOnBackgroundCompletable(threadScheduler)

        // mergeArray subscribes to both Completables together, so the two flows overlap. It
        // completes when both complete and ends at the first error. subscribe() is given no error
        // callback, so such an error goes to RxJava's global error handler.
        b_2.mergeArray(sequentialCoreTask, parallelCoreStartup)
            .subscribe()
    }

    private fun buildStartupFlow(builder: TaskListBuilder<Application>) {
        // Everything in addSequentialCoreTasks becomes a single addChain entry.
        builder.addChain { addSequentialCoreTasks(this) }
    }

    private fun addSequentialCoreTasks(builder: TaskListBuilder<Application>) {
        // This is the first task in the chain. Reordering these six lines changes the order handed
        // to addChain.
        builder.addTask(rxApplicationBootstrap)
        builder.addTask(lifecycleApplicationBootstrap)
        builder.addTask(observabilityApplicationBootstrap)
        builder.addTask(networkConnectivityBootstrap)
        builder.addTask(webViewDebugBootstrap)
        builder.addTask(coilApplicationBootstrap)
    }

    private fun buildParallelFlow(builder: TaskListBuilder<Application>) {
        // All entries from addParallelCoreTasks go into one addDelayErrorGroup call, unlike the
        // chain in the first flow.
        builder.addDelayErrorGroup { addParallelCoreTasks(this) }
    }

    private fun addParallelCoreTasks(builder: TaskListBuilder<Application>) {
        builder.addTask(cleanUpAnalyticsBootstrap)
        // The eight SDK bootstraps appear here as one chained entry among the group's seven
        // entries. Their internal order comes from addSequentialSdkTasks.
        builder.addChain { addSequentialSdkTasks(this) }
        builder.addTask(subscribeToFirebaseTokenBootstrap)
        builder.addTask(observeDeprecationStreamBootstrap)
        builder.addTask(incodeApplicationBootstrap)
        builder.addTask(adminApplicationBootstrap)
        builder.addTask(hermesApplicationBootstrap)
        builder.addTask(alvotiaApplicationBootstrap)
    }

    private fun addSequentialSdkTasks(builder: TaskListBuilder<Application>) {
        // Zendesk is added first and admob last. Moving a line changes its position in this nested
        // chain only.
        builder.addTask(zendeskMessagingApplicationBootstrap)
        builder.addTask(brazeApplicationBootstrap)
        builder.addTask(adjustApplicationBootstrap)
        builder.addTask(googlePlacesApplicationBootstrap)
        builder.addTask(loggerApplicationBootstrap)
        builder.addTask(analyticsLifecycleApplicationBootstrap)
        builder.addTask(bugBrotherApplicationBootstrap)
        builder.addTask(admobApplicationBootstrap)
    }
}
