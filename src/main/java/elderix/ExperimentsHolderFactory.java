/*
 * Obtains an ExperimentVariantProvider from ExperimentsModule for a given ExperimentResource. The
 * static create returns the product itself rather than a factory, and the abstract class is not
 * instantiated in this code.
 */
package elderix;

import com.cydaza.rider.experiments.ExperimentsModule;

import experiments.ExperimentResource;
import experiments.ExperimentVariantProvider;

public abstract class ExperimentsHolderFactory implements di.c_2<ExperimentVariantProvider> {
    public static ExperimentVariantProvider create(ExperimentsModule experimentsModule, ExperimentResource experimentResource) {
        return di.Preconditions2.checkProvidesReturn(experimentsModule.provideExperimentVariantProvider(experimentResource));
    }
}
