package com.cydaza.rider.presentation.lannevik.injector;

import di.Factory;
import di.Preconditions;
import scheduling.SchedulerProvider2;
import solrador.GetPartialLanneVikResultUseCase;
import solrador.PartialLanneVikResultResource;

public abstract class LanneVikRepositoryFactory implements Factory<GetPartialLanneVikResultUseCase> {

    public static GetPartialLanneVikResultUseCase provideRepository(LanneVikModule module, PartialLanneVikResultResource resource, SchedulerProvider2 scheduler) {
        // Returns the use case from provideGetLastPartialLanneVikResult. It reads
        // through the given result resource and runs on the given SchedulerProvider2.
        return Preconditions.e(module.provideGetLastPartialLanneVikResult(resource, scheduler));
    }
}
