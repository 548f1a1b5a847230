/*
 * Manages hosts in a reactive cache keyed by host key. Reads fall back to seeding the cache with
 * predefined hosts, adding rejects duplicate keys, and selection rewrites every host's selected
 * flag. getSelectedHost blocks the calling thread.
 */
package admin2

import app.cache.ReactiveCache
import com.cydaza.rider.database.repository.EmptyRepositoryException
import com.cydaza.rider.domain.admin.DuplicatedNameException
import com.cydaza.rider.domain.admin.hostspanel.Host
import io.reactivex.Completable
import io.reactivex.Observable
import app.util.isNull

class HostsManager constructor(private val hostRepository: ReactiveCache<String, Host>,
                               private val predefinedHostRepository: PredefinedHostRepository) {

    init {
        loadHosts()
    }

    fun loadHosts(): Observable<List<Host>> =
        hostRepository.getAllRx().onErrorResumeNext(hostRepository.putAllRx(predefinedHostRepository.getPredefinedHosts()))

    /**
     * Having no selected host empties the stream, and the resulting NoSuchElementException becomes
     * null, as does EmptyRepositoryException.
     */
    fun getSelectedHost(): Host? = try {
        loadHosts().flatMap { hosts ->
            hosts.firstOrNull(Host::selected)?.let { Observable.just(it) } ?: Observable.empty<Host>()
        }.blockingFirst()
    } catch (e: EmptyRepositoryException) {
        null
    } catch (e: NoSuchElementException) {
        null
    }

    fun deleteHost(host: Host): Completable =
        hostRepository.removeRx(host.key)

    fun saveHosts(hosts: List<Host>): Observable<List<Host>> =
        hostRepository.putAllRx(hosts)

    fun addHost(host: Host) =
        hostRepository.getAllRx()
            .onErrorReturnItem(listOf())
            .flatMap { hosts ->
                when (hosts.find { it.key == host.key }.isNull()) {
                    true -> hostRepository.putRx(host)
                    false -> throw DuplicatedNameException("This key is already stored")
                }
            }

    fun updateHost(host: Host?): Observable<List<Host>> =
        loadHosts().flatMap { hosts ->
            saveHosts(hosts.map { it.copy(selected = (it.name == host?.name)) })
        }

    fun replaceHost(key: String, host: Host): Observable<Host> =
        Observable.concat(hostRepository.removeRx(key).toObservable(), addHost(host))

}
