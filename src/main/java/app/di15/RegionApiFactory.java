/*
 * Static helper that passes a RegionApiDefinition to RegionModule.provideRegionApi to get the
 * RegionLocator that RegionDomainFactory takes.
 */
package app.di15;

import com.cydaza.rider.data.region.RegionApiDefinition;
import di.c_2;
import di.Preconditions2;
import region.lookup.RegionLocator;

public abstract class RegionApiFactory implements c_2<RegionLocator> {
    public static RegionLocator proxyProvide(RegionModule instance, RegionApiDefinition definition) {
        return Preconditions2.checkProvidesReturn(instance.provideRegionApi(definition));
    }
}
