/*
 * Wraps AppUserRepository so that changes to the current user also reach AnalyticsTracker. The
 * user is identified, its flags and super properties are sent, and an accounts summary is built
 * once observeAllUsers emits all stored users. setCurrentUser is the hub: removeUser and
 * updateUser go through it when they touch the current user, and it saves, tracks and resubscribes
 * to accounts each time. Clearing the user flushes analytics instead of tracking.
 */
package app.user3

import accounts.DeviceAccountsInfo
import analytics2.AnalyticsTracker
import com.cydaza.rider.domain.user.DomainUser
import disposal.ignore
import logging.loggerOf
import io.reactivex.rxkotlin.subscribeBy as h
import io.reactivex.Single as a0_2

/**
 * This class handles the app list users and tracks the current one in the analytics service.
 */
class AnalyticsAppUserManager(private val analyticsService: AnalyticsTracker,
                              private val appUserRepository: AppUserRepository) :
    AppUserManager {

    /**
     * At construction, a stored current user is tracked right away; without one, nothing is sent.
     */
    init {
        getCurrentUser()?.let { user ->
            trackUser(user)
            subscribeToAccounts()
        }
    }

    /**
     * Set the current [DomainUser] and track it as an analytics user.
     * When there is no user, the analytics service is flushed.
     *
     * @param user The current [DomainUser].
     */
    override fun setCurrentUser(user: DomainUser?) {
        appUserRepository.saveCurrentUser(user)

        if (user != null) {
            trackUser(user)
        } else {
            analyticsService.flush()
        }

        // Runs after the save, so it reads the new current user; with null it does nothing,
        // because subscribeToAccounts starts from getCurrentUser().
        subscribeToAccounts()
    }

    override fun removeUser(user: DomainUser) {
        // The check runs before deletion, so the current user is cleared and analytics flushed
        // while its record still exists.
        if (user.id == getCurrentUser()?.id) {
            setCurrentUser(null)
        }

        appUserRepository.deleteUser(user)
    }

    override fun updateUser(user: DomainUser) {
        val storedUser = appUserRepository.get(user.id)
        // Saves only when the user is new or unequal to the stored copy; an identical user is not
        // saved again here.
        when {
            storedUser == null -> appUserRepository.saveUser(user)
            user != storedUser -> appUserRepository.saveUser(user)
        }

        // In case we update the current user
        if (user.id == getCurrentUser()?.id) {
            // Even when storage was left unchanged, the current user is saved as current and
            // tracked again.
            setCurrentUser(user)
        }
    }

    override fun observeAllUsers(): a0_2<Collection<DomainUser>> =
        appUserRepository.observeAllUsers()

    // Removes every stored user
    override fun removeAllUsers() {
        // Each user goes through removeUser, so the current one is also cleared and analytics
        // flushed.
        getAll().forEach { removeUser(it) }
    }

    override fun get(userIdentifier: String): DomainUser? = appUserRepository.get(userIdentifier)

    @Deprecated("Use observeAllUsers() instead")
    override fun getAll(): Collection<DomainUser> = appUserRepository.getAll()

    override fun getCurrentUser(): DomainUser? = appUserRepository.getCurrentUser()

    private fun trackAccounts(accounts: Collection<DomainUser>, user: DomainUser) {
        analyticsService.onUserProperties(UserAnalytics.buildAccountsSummary(DeviceAccountsInfo.from(user, accounts)))
    }

    private fun trackUser(user: DomainUser) {
        analyticsService.identify(user.id, user.email)
        analyticsService.onUserProperties(UserAnalytics.buildUserFlags(user))
        analyticsService.onSuperProperties(UserAnalytics.toAnalyticsMap(user))
    }

    /**
     * Each call starts a new subscription whose result goes to ignore(). The user is captured when
     * the subscription starts and paired with whatever collection is emitted. Errors are only
     * logged.
     */
    private fun subscribeToAccounts() = getCurrentUser()?.let { user ->
        observeAllUsers()
            .h(
                { logger.log("Error setting device accounts info as user property") },
                { trackAccounts(it, user) }
            )
            .ignore()
    }

}

private val AnalyticsAppUserManager.logger
    get() = loggerOf(this)
