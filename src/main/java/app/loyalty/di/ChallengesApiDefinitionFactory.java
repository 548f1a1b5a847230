/*
 * Produces the ChallengesApiDefinition by handing an Environment2 and ApiClient to
 * LoyaltyChallengesModule.provideChallengesApiDefinition and returning the result through
 * Preconditions2.checkNotNull; get() throws, so callers use the static provideApiDefinition.
 */
package app.loyalty.di;

import api.ApiClient;
import app.environment2.Environment2;
import com.cydaza.rider.data.loyalty.ChallengesApiDefinition;
import di.Factory;
import di.Preconditions2;

public final class ChallengesApiDefinitionFactory implements Factory<ChallengesApiDefinition>
{
    // Provision goes through the static method.
    @Override
    public ChallengesApiDefinition get()
    {
        throw new UnsupportedOperationException();
    }

    public static ChallengesApiDefinition provideApiDefinition(LoyaltyChallengesModule instance, Environment2 environment, ApiClient client)
    {
        return Preconditions2.checkNotNull(instance.provideChallengesApiDefinition(environment, client));
    }
}
