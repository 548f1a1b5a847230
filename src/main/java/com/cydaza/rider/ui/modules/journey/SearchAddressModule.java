/*
 * Dagger 1 module for SearchAddressActivity that supplies one singleton SearchAddressPresenter. It
 * holds the view, starting street name and LaunchType passed to its constructor and combines them
 * with the graph's Session. It is declared incomplete and lists no addsTo, so Session has to come
 * from another module built into the same graph.
 */
package com.cydaza.rider.ui.modules.journey;

import com.cydaza.rider.domain.Session;
import com.cydaza.rider.io.LaunchType;
import com.cydaza.rider.ui.activities.journey.SearchAddressActivity;
import com.cydaza.rider.ui.presenters.SearchAddressPresenter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
          complete = false,
          injects = SearchAddressActivity.class
)
public class SearchAddressModule {

    private final SearchAddressPresenter.View mView;
    private final String initialStreetName;
    private final LaunchType mCallingActivity;

    public SearchAddressModule(SearchAddressPresenter.View view, String initialStreetName, LaunchType callingActivity) {
        this.mView = view;
        this.initialStreetName = initialStreetName;
        this.mCallingActivity = callingActivity;
    }


    @Provides @Singleton
    public SearchAddressPresenter providePresenter(Session session) {
        // The street name and LaunchType pass straight through unchecked, so a null given to the
        // constructor reaches the presenter as null.
        return new SearchAddressPresenter(mView, initialStreetName, mCallingActivity, session);
    }
}
