/*
 * Asks ExperimentsModule for an ExperimentsInitializer built on a given ExperimentResource. Unlike
 * the final factories, create here returns the product directly and never returns a factory
 * object.
 */
package elderix;

import com.cydaza.rider.experiments.ExperimentsModule;

import experiments.ExperimentResource;
import experiments.ExperimentsInitializer;

public abstract class ExperimentsListFactory implements di.c_2<ExperimentsInitializer> {
    public static ExperimentsInitializer create(ExperimentsModule experimentsModule, ExperimentResource experimentResource) {
        return di.Preconditions2.checkProvidesReturn(experimentsModule.provideExperimentsInitializer(experimentResource));
    }
}
