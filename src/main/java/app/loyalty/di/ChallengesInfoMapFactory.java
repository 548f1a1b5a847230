/*
 * Returns the String-keyed ReactiveCache of ChallengesInfo that
 * LoyaltyChallengesModule.provideChallengesInfoRepository creates, after
 * Preconditions2.checkNotNull; get() throws, leaving the static provideChallengesInfo as the entry
 * point.
 */
package app.loyalty.di;

import app.cache.ReactiveCache;
import com.cydaza.rider.domain.loyalty.model.ChallengesInfo;
import di.Factory;
import di.Preconditions2;

public final class ChallengesInfoMapFactory implements Factory<ReactiveCache<String, ChallengesInfo>>
{
    // Provision goes through the static method.
    @Override
    public ReactiveCache<String, ChallengesInfo> get()
    {
        throw new UnsupportedOperationException();
    }

    public static ReactiveCache<String, ChallengesInfo> provideChallengesInfo(LoyaltyChallengesModule instance)
    {
        return Preconditions2.checkNotNull(instance.provideChallengesInfoRepository());
    }
}
