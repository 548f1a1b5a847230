/*
 * Four launch modes, plain constants with no attached data or behaviour.
 */
package com.cydaza.rider.io;

public enum LaunchType {
    BUILDER_ORDER, MENU, REGISTER, BUILDER_CONFIRM
}
