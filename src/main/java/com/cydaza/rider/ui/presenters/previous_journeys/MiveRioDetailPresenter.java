/*
 * Fills the detail screen of one past journey, held in the JourneyModel given at construction.
 * setView must come before initialize, which renders only if the view reports ready. A journey
 * whose end state is "drop off" shows its distance, driver, paid price and, if any, a discount.
 * Any other end state hides driver and price and shows the state text instead. Start time, pickup
 * address and vehicle data appear whenever rendering happens.
 */
package com.cydaza.rider.ui.presenters.previous_journeys;

import com.cydaza.rider.ui.model.JourneyModel;
import com.cydaza.rider.ui.presenters.Presenter;

public class MiveRioDetailPresenter extends Presenter {

    public interface View {
        void showDiscount(String total, String discount);

        void showDriverData(String driverAvatarUrl, String driverName, String taxiModel);

        void hideDriverData();

        void showPrice(String payedPrice);

        void hidePrice();

        void showDistance(String distance, String duration);

        void showDropOffAddress(String endName, String endCity);

        void showPickUpAddress(String startName, String startCity);

        void showVehicleData(String iconUrl, String vehicleCategory);

        void hideLoading();

        boolean isReady();

        void showStartTime(String dateTime);

        void showEndState(String endState);

        void hideDropOffAddress();
    }

    private View mView;
    private JourneyModel mJourney;

    public MiveRioDetailPresenter(JourneyModel journey) {
        if (journey == null) {
            throw new IllegalArgumentException("You must provide a valid journey");
        }
        mJourney = journey;
    }

    public void setView(View view) {
        if (view == null) {
            throw new IllegalArgumentException("You must provide a valid view");
        }
        mView = view;
    }

    @Override
    public void initialize() {
        renderData();
    }

    private void renderData() {
        // When the view is not ready nothing is drawn and its loading indicator stays; resume does
        // no work, so rendering happens again only if initialize is called again.
        if (mView.isReady()) {

            mView.hideLoading();

            mView.showStartTime(mJourney.getStartAtInTimeZone());

            mView.showPickUpAddress(mJourney.getStartName(), mJourney.getStartCity());
            // A journey without an end name has no drop-off address to show, so the row is hidden
            // rather than filled with nulls.
            if (mJourney.getEndName() == null) {
                mView.hideDropOffAddress();
            } else {
                mView.showDropOffAddress(mJourney.getEndName(), mJourney.getEndCity());
            }


            // The comparison is exact and case-sensitive, and calling equals on the literal means
            // a null end state falls into the other branch, where that null goes to showEndState.
            if ("drop off".equals(mJourney.getEndState())) {
                mView.showDistance(mJourney.getDistance(), mJourney.getDuration());
                mView.showDriverData(mJourney.getDriverAvatarUrl(), mJourney.getDriverName(), mJourney.getTaxiModel());
                mView.showPrice(mJourney.getPayedPrice());
                if (mJourney.hasDiscount()) {
                    mView.showDiscount(mJourney.getTotalPrice(), mJourney.getDiscount());
                }
            } else {
                mView.hideDriverData();
                mView.showEndState(mJourney.getEndState());
                mView.hidePrice();
            }

            mView.showVehicleData(mJourney.getIconUrl(), mJourney.getVehicleCategory());
        }
    }

    @Override
    public void resume() {
        // nothing to do
    }

    @Override
    public void pause() {
        // nothing to do
    }
}
