package com.cydaza.rider.presentation.lannevik.injector;

import com.cydaza.rider.data.lannevik.LanneVikApiDefinition;
import di.Factory;
import di.Preconditions;
import solrador.LanneVikApi;

public abstract class LanneVikApiServiceFactory implements Factory<LanneVikApi> {

    public static LanneVikApi provideApiService(LanneVikModule module, LanneVikApiDefinition apiFactory) {
        // Wraps the API definition into the LanneVikApi that the gateway factory takes.
        return Preconditions.e(module.provideLanneVikApi(apiFactory));
    }
}
