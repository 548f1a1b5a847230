/*
 * Static helper that builds the RegionApiDefinition through
 * RegionModule.provideRegionApiDefinition. It takes the ApiClient before the Environment2, unlike
 * the other definition factories.
 */
package app.di15;

import api.ApiClient;
import app.environment2.Environment2;
import com.cydaza.rider.data.region.RegionApiDefinition;
import di.c_2;
import di.Preconditions2;

public abstract class RegionApiDefinitionFactory implements c_2<RegionApiDefinition> {
    public static RegionApiDefinition proxyProvide(RegionModule instance, ApiClient client, Environment2 retrofit) {
        return Preconditions2.checkProvidesReturn(instance.provideRegionApiDefinition(client, retrofit));
    }
}
