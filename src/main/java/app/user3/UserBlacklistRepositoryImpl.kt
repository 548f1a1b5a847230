/*
 * Serves blacklist information from a ReactiveCache under one fixed key and combines it, through
 * withFallbackItem, with the remote UserBlacklistApi stream.
 */
package app.user3

import app.cache.ReactiveCache
import app.cache.withFallbackItem
import app.cache.withKey
import com.cydaza.rider.domain.user.UserBlacklistInformation
import io.reactivex.Observable as r_2

/**
 * Implementation of the [UserBlacklistRepository]
 * */
class UserBlacklistRepositoryImpl(
    private val userBlacklistInformationApi: UserBlacklistApi,
    private val userBlacklistInformationRepository: ReactiveCache<String, UserBlacklistInformation>
) : UserBlacklistRepository {

    override val userBlacklistInformation: r_2<UserBlacklistInformation>
        get() = userBlacklistInformationRepository.withKey("user_blacklist_information").withFallbackItem(fetchRemote())

    private fun fetchRemote() = userBlacklistInformationApi.userBlacklistInformation
}
