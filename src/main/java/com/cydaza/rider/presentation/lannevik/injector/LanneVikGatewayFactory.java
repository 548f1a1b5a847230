/*
 * Wraps a LanneVikApi in the LanneVikApiResource through the module's provideLanneVikResource and
 * passes the result through Preconditions.e; the abstract class keeps no fields.
 */
package com.cydaza.rider.presentation.lannevik.injector;

import di.Factory;
import di.Preconditions;
import solrador.LanneVikApi;
import solrador.LanneVikApiResource;

public abstract class LanneVikGatewayFactory implements Factory<LanneVikApiResource> {

    public static LanneVikApiResource provideGateway(LanneVikModule module, LanneVikApi api) {
        // Builds the LanneVikApiResource over the API that
        // LanneVikControllerFactory consumes.
        return Preconditions.e(module.provideLanneVikResource(api));
    }
}
