/*
 * Contract for reading and setting a flag that marks a share in progress.
 */
package com.cydaza.rider.ui.activities.profile;

public interface SharingCallback {

    boolean isSharing();

    void setIsSharing(boolean isSharing);
}
