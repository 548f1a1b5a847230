/*
 * Builds the CompletableUseCase from the module's provideClearPartialLanneVikResult using a
 * PartialLanneVikResultResource and a SchedulerProvider2, with the result passed through
 * Preconditions.e. The abstract class holds no fields.
 */
package com.cydaza.rider.presentation.lannevik.injector;

import di.Factory;
import di.Preconditions;
import scheduling.SchedulerProvider2;
import solrador.CompletableUseCase;
import solrador.PartialLanneVikResultResource;

public abstract class LanneVikUseCaseFactory implements Factory<CompletableUseCase> {

    public static CompletableUseCase provideUseCase(LanneVikModule module, PartialLanneVikResultResource resourceFactory, SchedulerProvider2 schedulerFactory) {
        return Preconditions.e(module.provideClearPartialLanneVikResult(resourceFactory, schedulerFactory));
    }
}
