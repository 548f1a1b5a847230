/*
 * Dagger members injector whose instance method does nothing; the static injectPresenter assigns
 * the given presenter directly to the activity's presenter field.
 */
package app.journey.map;

import com.cydaza.rider.presentation.belberex.detail.map.JourneyMapActivity;

import dagger.MembersInjector;

public final class JourneyMapActivityMembersInjector implements MembersInjector<JourneyMapActivity> {
    public void injectMembers(JourneyMapActivity instance) {
        // Fields are injected through injectPresenter.
    }

    public static void injectPresenter(JourneyMapActivity instance, JourneyMapPresenter presenter) {
        instance.presenter = presenter;
    }
}
