/*
 * Exposes one static method that asks LanneVikModule for the LanneVikApiDefinition and returns it
 * through Preconditions.e. The abstract class holds no fields, so callers pass the module each
 * time.
 */
package com.cydaza.rider.presentation.lannevik.injector;

import api.ApiClient;
import app.environment2.Environment2;
import com.cydaza.rider.data.lannevik.LanneVikApiDefinition;
import di.Factory;
import di.Preconditions;

public abstract class LanneVikApiDefinitionFactory implements Factory<LanneVikApiDefinition> {

    public static LanneVikApiDefinition provideApiDefinition(LanneVikModule module, Environment2 environment, ApiClient apiBuilder) {
        // Builds the API definition from the Environment2 and ApiClient for
        // LanneVikApiServiceFactory.
        return Preconditions.e(module.provideLanneVikApiDefinition(environment, apiBuilder));
    }
}
