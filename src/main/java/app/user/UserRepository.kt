/*
 * Stores users in a ReactiveCache keyed by user id and tracks the current one through a separate
 * id holder. Saving or clearing the current user updates both of them.
 */
package app.user

import app.cache.CacheDataSource
import app.cache.ItemValidation
import app.cache.ReactiveCache
import app.user3.AppUserRepository
import authorization.Holder
import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Single as a0_2

internal class UserRepository(cacheDataSources: List<CacheDataSource<String, DomainUser>>,
                              private val currentUserIdDataSource: Holder<String>):
    ReactiveCache<String, DomainUser>(cacheDataSources = cacheDataSources), AppUserRepository {
    /**
     * Falls back to an empty list when the cache returns null, so callers never see null.
     */
    override fun getAll(): List<DomainUser> =
        getAll(itemValidation = ItemValidation.IN_BLOCK) ?: listOf()

    /**
     * The id is read before clear so that the matching cached user can still be removed. For a
     * non-null user, the id is stored first and then the user is saved.
     */
    override fun saveCurrentUser(user: DomainUser?) {
        if (user == null) {
            val currentUserId = currentUserIdDataSource.get()
            currentUserIdDataSource.clear()
            currentUserId?.let {
                remove(it)
            }
        } else {
            currentUserIdDataSource.set(user.id)
            saveUser(user)
        }
    }

    @Synchronized
    override fun deleteUser(user: DomainUser) {
        remove(user.id)
    }

    @Synchronized
    override fun saveUser(user: DomainUser) {
        // The read, change and write happen under the instance lock. For example, with [a, b]
        // cached, saving a new c gives [a, b, c], and saving an updated b gives [a, b'] in the
        // same order.
        val allUsers = getAll().toMutableList()
        val index = allUsers.indexOfFirst { it.id == user.id }
        if (index == -1) {
            // new User
            allUsers.add(user)
            putAll(allUsers)
        }else{
            // updated user
            val updatedUsers = mutableListOf<DomainUser>()
            allUsers.forEach { oldUser ->
                if(oldUser.id == user.id) {
                    updatedUsers.add(user)
                } else {
                    updatedUsers.add(oldUser)
                }
            }
            putAll(updatedUsers)
        }
    }

    /**
     * Single.fromObservable succeeds only if getAllRx emits exactly one collection and then
     * completes.
     */
    override fun observeAllUsers(): a0_2<Collection<DomainUser>> {
        return a0_2.fromObservable(getAllRx())
    }

    override fun getAllUsersSnapshot(): Collection<DomainUser> {
        return getAll()
    }

    override fun get(userIdentifier: String): DomainUser? {
        return getByKey(userIdentifier)
    }

    override fun getCurrentUser(): DomainUser? {
        val currentUserId = currentUserIdDataSource.get()
        return currentUserId?.let { getByKey(it) }
    }

}
