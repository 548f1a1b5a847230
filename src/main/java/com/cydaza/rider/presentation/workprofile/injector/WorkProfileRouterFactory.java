/*
 * Static only: provideRouter builds the Navigator2 for a given WorkProfileActivity, and the
 * component calls it afresh for each navigator() request.
 */
package com.cydaza.rider.presentation.workprofile.injector;

import com.cydaza.rider.presentation.workprofile.WorkProfileActivity;
import app.presentation.navigation.Navigator2;

public final class WorkProfileRouterFactory {
  public static Navigator2 provideRouter(WorkProfileModule2 instance, WorkProfileActivity activity) {
    return di.Preconditions2.checkProvidesReturn(instance.provideActivityNavigator(activity));
  }
}
