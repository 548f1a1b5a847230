/*
 * Empty class; the permission component builder accepts one and ignores it.
 */
package com.cydaza.rider.permission;

public final class PermissionModule {}
