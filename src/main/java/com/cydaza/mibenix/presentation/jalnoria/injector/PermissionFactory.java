/*
 * Builds a PermissionRequester2 through the static create, which forwards analytics, the
 * PermissionRequester and the activity to module.providePermissionChecker; the component calls it
 * anew on each injection.
 */
package com.cydaza.mibenix.presentation.jalnoria.injector;

import analytics2.AnalyticsTracker;

import com.cydaza.mibenix.presentation.jalnoria.MibeNixJalnoRiaActivity;
import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.permission.PermissionRequester2;

public abstract class PermissionFactory implements di.c_2<PermissionRequester2> {

    /**
     * Returns the product itself, not a factory instance.
     */
    public static PermissionRequester2 create(MibeNixJalnoRiaModule module, AnalyticsTracker session, PermissionRequester manager, MibeNixJalnoRiaActivity context) {
        return di.Preconditions2.checkProvidesReturn(module.providePermissionChecker(session, manager, context));
    }
}
