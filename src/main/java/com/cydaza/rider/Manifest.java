/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant that code can reference.
 */
package com.cydaza.rider;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.cydaza.rider.permission.C2D_MESSAGE";
    }
}
