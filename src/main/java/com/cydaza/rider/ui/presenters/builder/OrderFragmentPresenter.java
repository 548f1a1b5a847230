/*
 * Loads the icon for one chosen vehicle type and hands it to the view so it can draw a button for
 * that type. The caller must call setSelectedVehicleType before initialize, which otherwise
 * throws. initialize passes the type's white icon URL and the screen density to the icon
 * interactor. On success the callback gives the view the bitmap together with the type. On a fetch
 * error nothing reaches the view, so no button is shown.
 */
package com.cydaza.rider.ui.presenters.builder;

import android.graphics.Bitmap;

import com.cydaza.rider.domain.interactors.icons.FetchVehicleIcons;
import com.cydaza.rider.io.VehicleType;
import com.cydaza.rider.ui.presenters.Presenter;

public class OrderFragmentPresenter extends Presenter {

    public interface OrderFragmentView {
        void showVehicleTypeButton(Bitmap icon, VehicleType vehicleType);
    }

    private OrderFragmentView mView;
    FetchVehicleIcons mFetchIconsInteractor;
    private int mScreenDensity;
    private VehicleType selectedVehicleType;

    /**
     * The view and the interactor are both required and rejected when null; the density is stored
     * unchecked and passed to each icon fetch.
     */
    public OrderFragmentPresenter(OrderFragmentView view, FetchVehicleIcons fetchIconsInteractor, int screenDensity) {
        if (view == null) {
            throw new IllegalArgumentException("You must provide a valid view");
        }
        mView = view;

        if (fetchIconsInteractor == null) {
            throw new IllegalArgumentException("You must provide a valid FetchVehicleIcons");
        }
        mFetchIconsInteractor = fetchIconsInteractor;

        mScreenDensity = screenDensity;
    }

    @Override
    public void initialize() {
        if (selectedVehicleType == null) {
            throw new IllegalArgumentException("You must set the selected vehicle type first");
        }
        fetchSelectedVehicleType(selectedVehicleType);
    }

    @Override
    public void resume() {
        // nothing to do
    }

    @Override
    public void pause() {
        // nothing to do
    }

    /**
     * The URL comes from the field while the view receives the parameter; initialize passes the
     * field itself, so both refer to the same type.
     */
    private void fetchSelectedVehicleType(final VehicleType selectedVehicleType) {
        mFetchIconsInteractor.execute(new FetchVehicleIcons.Callback() {
            @Override
            public void onIconLoaded(Bitmap iconImage) {
                mView.showVehicleTypeButton(iconImage, selectedVehicleType);
            }

            @Override
            public void onFetchError() {
                // nothing to do, user will not see any image
            }
        }, this.selectedVehicleType.getWhiteUrl(), mScreenDensity);
    }

    public VehicleType getSelectedVehicleType() {
        return selectedVehicleType;
    }

    public void setSelectedVehicleType(final VehicleType vehicleType) {
        this.selectedVehicleType = vehicleType;
    }
}
