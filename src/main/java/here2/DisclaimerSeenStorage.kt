/*
 * Keeps seen flags in a reactive cache, with each disclaimer type's name as the key.
 */
package here2

import app.cache.ReactiveCache
import com.cydaza.rider.domain.here.model.DisclaimerType
import com.cydaza.rider.domain.here.model.DisclaimerTypeContentSeenStatus

class DisclaimerSeenStorage(
    private val repo: ReactiveCache<String, DisclaimerTypeContentSeenStatus>
) : DisclaimerSeenStore {

    /**
     * A type with no cached entry counts as unseen.
     */
    override fun isSeen(disclaimerType: DisclaimerType): Boolean =
        repo.getByKey(disclaimerType.name)?.seen ?: false

    override fun setSeen(disclaimerType: DisclaimerType, seen: Boolean) {
        repo.put(DisclaimerTypeContentSeenStatus(disclaimerType.name, seen))
    }
}
