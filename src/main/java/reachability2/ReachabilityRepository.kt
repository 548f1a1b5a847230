/*
 * Exposes one shared internet-reachability stream as domain statuses. The settings plug
 * HttpReachabilityChecker into ReactiveNetwork, and reachabilityState turns its Boolean results
 * into one cached stream. Each public method maps or filters that stream, then applies the
 * scheduler provider.
 */
package reachability2

import com.cydaza.rider.domain.reachability.ReachabilityStatus
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.InternetObservingSettings
import io.reactivex.Observable
import okhttp3.OkHttpClient
import reachability.ReachabilityStatusSource
import scheduling.SchedulerProvider2
import scheduling.applySchedulers

class ReachabilityRepository(private val scheduler: SchedulerProvider2) : ReachabilityStatusSource {
    private val probeClient = InternetObservingSettings.builder()
        .host("https://clients3.google.com/generate_204")
        .strategy(HttpReachabilityChecker(OkHttpClient()))
        .build()
    /**
     * replay(1).refCount() runs one probe loop for all subscribers and hands late subscribers the
     * last result. It stops the loop when the final subscriber leaves.
     */
    private val reachabilityState = ReactiveNetwork.observeInternetConnectivity(probeClient)
        .distinctUntilChanged()
        .replay(1).refCount()

    override fun observeReachabilityChanges(): Observable<ReachabilityStatus> = reachabilityState
        .map { it.toReachabilityStatus() }
        .applySchedulers(scheduler)

    /**
     * Emits only when the state is true, so a subscriber sees Reachable each time connectivity
     * returns and nothing while it is lost.
     */
    override fun observeCurrentStatus(): Observable<ReachabilityStatus> = reachabilityState
        .filter { it }
        .map<ReachabilityStatus> { ReachabilityStatus.Reachable }
        .applySchedulers(scheduler)

    /**
     * Mirror of the method above: it emits Unreachable only for a false state.
     */
    override fun observeReachability(): Observable<ReachabilityStatus> = reachabilityState
        .filter { !it }
        .map<ReachabilityStatus> { ReachabilityStatus.Unreachable }
        .applySchedulers(scheduler)

    private fun Boolean.toReachabilityStatus() = if (this) {
        ReachabilityStatus.Reachable
    } else {
        ReachabilityStatus.Unreachable
    }
}
