package app.di15;

import com.cydaza.rider.data.region.RegionApiDefinition;
import di.c_2;
import di.e_2;
import region.lookup.RegionLocator;

/**
 * Offers only the static path from a RegionApiDefinition to a RegionLocator.
 */
public abstract class RegionApiFactory implements c_2<RegionLocator> {
    public static RegionLocator proxyProvide(RegionModule instance, RegionApiDefinition definition) {
        return e_2.e(instance.provideRegionApi(definition));
    }
}
