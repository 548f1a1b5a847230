/*
 * Contract for a view that can show and hide a loading indicator during cancellation.
 */
package com.cydaza.rider.ui;

public interface CancelInteractor {

    void showCancelLoadingView();

    void hideCancelLoadingView();

}
