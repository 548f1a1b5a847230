/*
 * Turns a ChallengesApiDefinition into a ChallengesApi via
 * LoyaltyChallengesModule.provideChallengesApi, checked by Preconditions2.checkNotNull; the static
 * provideChallengesRepository is the usable path because get() throws.
 */
package app.loyalty.di;

import com.cydaza.rider.data.loyalty.ChallengesApiDefinition;
import di.Factory;
import di.Preconditions2;
import loyalty3.ChallengesApi;

public final class ChallengesRepositoryFactory implements Factory<ChallengesApi>
{
    // Provision goes through the static method.
    @Override
    public ChallengesApi get()
    {
        throw new UnsupportedOperationException();
    }

    public static ChallengesApi provideChallengesRepository(LoyaltyChallengesModule instance, ChallengesApiDefinition service)
    {
        return Preconditions2.checkNotNull(instance.provideChallengesApi(service));
    }
}
