/*
 * Builds the PartialLanneVikResultSaver from the module's provideSavePartialLanneVikResult, given
 * a PartialLanneVikResultResource and a SchedulerProvider2. The result passes through
 * Preconditions.e, and the abstract class holds no fields.
 */
package com.cydaza.rider.presentation.lannevik.injector;

import di.Factory;
import di.Preconditions;
import scheduling.SchedulerProvider2;
import solrador.PartialLanneVikResultResource;
import solrador.PartialLanneVikResultSaver;

public abstract class LanneVikValidatorFactory implements Factory<PartialLanneVikResultSaver> {

    public static PartialLanneVikResultSaver provideValidator(LanneVikModule module, PartialLanneVikResultResource resourceFactory, SchedulerProvider2 schedulerFactory) {
        return Preconditions.e(module.provideSavePartialLanneVikResult(resourceFactory, schedulerFactory));
    }
}
