/*
 * Contract for a view that can show and hide a general loading indicator.
 */
package com.cydaza.rider.ui.activities;

public interface LoadingInteractor {

    void showLoadingView();

    void hideLoadingView();

}
