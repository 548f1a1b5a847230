/*
 * Serves the current user profile from a reactive cache and falls back to the remote profile
 * source when the cache read fails. Each fetched profile is written to the cache, and the value
 * the write emits is passed on. Before a profile reaches observers of observeUserProfile, its
 * mobile data is written to a separate cache. updateUser fetches the profile again and caches a
 * copy that carries the given user.
 */
package com.cydaza.rider.domain.profile

import app.cache.ReactiveCache
import com.cydaza.rider.domain.mobiledata.MobileData
import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import password.UserProfileSource

class UserProfileManager internal constructor(
        private val profileApi: UserProfileSource,
        private val mobileDataRepository: ReactiveCache<String, MobileData>,
        private val profileRepository: ReactiveCache<String, DomainUserProfile>
) {

    fun observeUserProfile(): Observable<DomainUserProfile> {
        // The fallback Observable is built here when the chain is set up, but it is subscribed to
        // only if the cache read errors; switchMap then drops any pending mobile-data write for an
        // older profile once a newer profile arrives.
        return profileRepository.getByKeyRx(DomainUserProfile.CURRENT_USER_PROFILE)
                .onErrorResumeNext(fetchUserProfileFromApi())
                .switchMap { domainUserProfile -> withMobileData(domainUserProfile) }
    }

    fun clearCache(): Completable = profileRepository.deleteAllRx()

    fun fetchUserProfileFromApi(): Observable<DomainUserProfile> {
        return profileApi.getUserProfile()
                .switchMap { profile -> saveProfile(profile) }
    }

    private fun saveProfile(profileFromApi: DomainUserProfile): ObservableSource<DomainUserProfile> {
        return profileRepository.putRx(profileFromApi)
    }

    private fun withMobileData(domainUser: DomainUserProfile): ObservableSource<out DomainUserProfile> {
        return mobileDataRepository.putRx(domainUser.mobileData)
                .map { mobileData ->
                    profileFrom(domainUser, mobileData)
                }
    }

    private fun profileFrom(profile: DomainUserProfile, mobileData: MobileData) =
            profile

    /**
     * The given user is never sent to profileApi; only the cached copy carries it.
     */
    fun updateUser(domainUser: DomainUser): Observable<DomainUserProfile> =
            profileApi.getUserProfile()
                    .switchMap { profile ->
                        saveUpdatedUser(domainUser, profile) }

    /**
     * Keeps the mobile data and loyalty accounts of the freshly fetched profile and replaces only
     * its user.
     */
    private fun saveUpdatedUser(domainUser: DomainUser, previousProfile: DomainUserProfile)
            : ObservableSource<DomainUserProfile> {
        return profileRepository.putRx(previousProfile.copy(user = domainUser))
    }

}
