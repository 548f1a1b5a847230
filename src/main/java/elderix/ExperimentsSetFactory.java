/*
 * Gets an ExperimentVariantSetter from ExperimentsModule for a given ExperimentResource. The
 * static create returns that setter directly instead of a factory instance.
 */
package elderix;

import com.cydaza.rider.experiments.ExperimentsModule;

import experiments.ExperimentResource;
import experiments.ExperimentVariantSetter;

public abstract class ExperimentsSetFactory implements di.c_2<ExperimentVariantSetter> {
    public static ExperimentVariantSetter create(ExperimentsModule experimentsModule, ExperimentResource experimentResource) {
        return di.Preconditions2.checkProvidesReturn(experimentsModule.provideExperimentVariantSetter(experimentResource));
    }
}
