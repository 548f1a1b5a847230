/*
 * Turns a LanneVikApiResource and a SchedulerProvider2 into the LanneVikResultSubmitter through
 * the module's provideUploadLanneVikResult, with the result passed through Preconditions.e; the
 * abstract class holds no fields.
 */
package com.cydaza.rider.presentation.lannevik.injector;

import di.Factory;
import di.Preconditions;
import scheduling.SchedulerProvider2;
import solrador.LanneVikApiResource;
import solrador.LanneVikResultSubmitter;

public abstract class LanneVikControllerFactory implements Factory<LanneVikResultSubmitter> {

    public static LanneVikResultSubmitter provideController(LanneVikModule module, LanneVikApiResource resourceFactory, SchedulerProvider2 scheduler) {
        return Preconditions.e(module.provideUploadLanneVikResult(resourceFactory, scheduler));
    }
}
