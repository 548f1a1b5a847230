/*
 * Has no members. builder() passes null for the Builder's RalroLorHolder parameter.
 */
package com.cydaza.rider.presentation.ralrolor.injector;

public final class RalroLorHolder {
}
