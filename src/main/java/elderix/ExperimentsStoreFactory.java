/*
 * Obtains a GetExperimentsUseCase from ExperimentsModule, built on an ExperimentResource. The
 * abstract class exposes only the static create, which returns the use case itself.
 */
package elderix;

import com.cydaza.rider.experiments.ExperimentsModule;

import experiments.ExperimentResource;
import experiments.GetExperimentsUseCase;

public abstract class ExperimentsStoreFactory implements di.c_2<GetExperimentsUseCase> {
    public static GetExperimentsUseCase create(ExperimentsModule experimentsModule, ExperimentResource experimentResource) {
        return di.Preconditions2.checkProvidesReturn(experimentsModule.provideGetExperimentsUseCase(experimentResource));
    }
}
