/*
 * Supplies the String-keyed ReactiveCache of ChallengeDetails by asking a LoyaltyChallengesModule
 * for it and passing the result through Preconditions2.checkNotNull; get() throws, so the static
 * provideChallengeDetails is the working path.
 */
package app.loyalty.di;

import app.cache.ReactiveCache;
import com.cydaza.rider.domain.loyalty.model.ChallengeDetails;
import di.Factory;
import di.Preconditions2;

public final class ChallengeDetailsMapFactory implements Factory<ReactiveCache<String, ChallengeDetails>>
{
    // Provision goes through the static method.
    @Override
    public ReactiveCache<String, ChallengeDetails> get()
    {
        throw new UnsupportedOperationException();
    }

    public static ReactiveCache<String, ChallengeDetails> provideChallengeDetails(LoyaltyChallengesModule instance)
    {
        return Preconditions2.checkNotNull(instance.provideChallengeDetailsRepository());
    }
}
