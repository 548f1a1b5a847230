package safetysettings

import app.cache.ReactiveCache
import com.cydaza.rider.domain.safety.settings.RemoteSafetySettingsStatus
import io.reactivex.Single as a0_2

class SafetySettingsRepository(
    private val api: SafetySettingsApi,
    private val repository: ReactiveCache<String, RemoteSafetySettingsStatus>
) : SafetySettingsSource {

    /**
     * Reads the API directly and skips the cache.
     */
    fun getApiSafetySettingsStatus(): a0_2<RemoteSafetySettingsStatus> {
        return api.getSafetySettingsStatus()
    }

    // Reads the cached status and falls back to the API when it is missing or fails.
    override fun getSafetySettingsStatus(): a0_2<RemoteSafetySettingsStatus> {
        // Uses one fixed key, so at most one status is cached. singleOrError also fails on an
        // empty cache, which sends the call to the API. The API result is not written back here.
        return repository.getByKeyRx(key = "UNIQUE").singleOrError()
            .onErrorResumeNext(getApiSafetySettingsStatus())
    }
}
