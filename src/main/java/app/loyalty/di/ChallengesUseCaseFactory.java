/*
 * Assembles a ChallengeDetailsUseCase from a ChallengesApi and two String-keyed caches, one of
 * ChallengesInfo and one of ChallengeDetails, by delegating to
 * LoyaltyChallengesModule.provideChallengesUseCase and passing the result through
 * Preconditions2.checkNotNull. Its parameter types match the outputs of the neighbouring loyalty
 * factories; get() throws, so only the static method serves.
 */
package app.loyalty.di;

import app.cache.ReactiveCache;
import com.cydaza.rider.domain.loyalty.model.ChallengeDetails;
import com.cydaza.rider.domain.loyalty.model.ChallengesInfo;
import di.Factory;
import di.Preconditions2;
import loyalty3.ChallengeDetailsUseCase;
import loyalty3.ChallengesApi;

public final class ChallengesUseCaseFactory implements Factory<ChallengeDetailsUseCase>
{
    // Provision goes through the static method.
    @Override
    public ChallengeDetailsUseCase get()
    {
        throw new UnsupportedOperationException();
    }

    public static ChallengeDetailsUseCase provideChallengesUseCase(LoyaltyChallengesModule instance, ChallengesApi api, ReactiveCache<String, ChallengesInfo> challengesInfo, ReactiveCache<String, ChallengeDetails> challengeDetails)
    {
        return Preconditions2.checkNotNull(instance.provideChallengesUseCase(api, challengesInfo, challengeDetails));
    }
}
