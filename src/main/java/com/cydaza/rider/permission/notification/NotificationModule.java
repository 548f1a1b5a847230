/*
 * Empty class with no members; the component builder's constructor takes it only as an ignored
 * marker argument.
 */
package com.cydaza.rider.permission.notification;

public final class NotificationModule {}
