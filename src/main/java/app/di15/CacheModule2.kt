/*
 * Provides three String-keyed in-memory caches, each with a list of validity policies. The
 * discount cache adds a TTL policy on top of version checking. The secondary-menu and user-profile
 * caches use version checking only.
 */
package app.di15

import app.cache.TtlValidityPolicy
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.injection.Clock2
import com.cydaza.rider.domain.discounts.Discount
import com.cydaza.rider.domain.menu.SecondaryMenu
import com.cydaza.rider.domain.profile.DomainUserProfile
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class CacheModule2 {

    @Provides
    @Reusable
    fun provideDiscountCache(timeProvider: Clock2): InMemoryCache<String, Discount> {
        return InMemoryCache(
            CACHE_SIZE,
            timeProvider,
            listOf(
                VersionValidityPolicy(CACHE_SIZE),
                TtlValidityPolicy.TimeKeyFactory.createTimeKeyPolicyCached(timeProvider)
            )
        )
    }

    @Provides
    @Reusable
    fun provideSecondaryMenuCache(timeProvider: Clock2): InMemoryCache<String, SecondaryMenu> {
        // Passes 7 to both the cache and its VersionValidityPolicy, where the other two caches use
        // CACHE_SIZE.
        return InMemoryCache(
            7,
            timeProvider,
            listOf(VersionValidityPolicy(7))
        )
    }

    @Provides
    @Reusable
    fun provideUserProfileCache(timeProvider: Clock2): InMemoryCache<String, DomainUserProfile> {
        return InMemoryCache(
            CACHE_SIZE,
            timeProvider,
            listOf(VersionValidityPolicy(CACHE_SIZE))
        )
    }

    companion object {
        const val CACHE_SIZE = 1
    }
}
