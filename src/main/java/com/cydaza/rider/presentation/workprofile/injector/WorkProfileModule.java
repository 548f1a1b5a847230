/*
 * Empty marker type; ComponentBuilder's one-argument constructor accepts it and ignores it.
 */
package com.cydaza.rider.presentation.workprofile.injector;

public final class WorkProfileModule {
}
