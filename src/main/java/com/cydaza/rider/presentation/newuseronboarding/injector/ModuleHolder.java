/*
 * Empty final class; builder() passes null where this type is expected.
 */
package com.cydaza.rider.presentation.newuseronboarding.injector;

public final class ModuleHolder {
}
