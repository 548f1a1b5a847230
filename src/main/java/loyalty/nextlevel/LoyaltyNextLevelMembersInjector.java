/*
 * Sets the view-model factory on the activity by assigning its field directly; the class has no
 * instance members, only this static method.
 */
package loyalty.nextlevel;

import com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel.LoyaltyNextLevelActivity;

import app.viewmodel.RiderViewModelFactory;

import dagger.MembersInjector;

public abstract class LoyaltyNextLevelMembersInjector implements MembersInjector<LoyaltyNextLevelActivity> {

    public static void injectPresenter(LoyaltyNextLevelActivity activity, RiderViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
