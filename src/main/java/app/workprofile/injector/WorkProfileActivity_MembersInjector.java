/*
 * Static helpers that assign the navigator and viewModelFactory fields on a WorkProfileActivity;
 * each sets only its own field, so they may run in either order.
 */
package app.workprofile.injector;

import app.viewmodel.RiderViewModelFactory;

import com.cydaza.rider.presentation.workprofile.WorkProfileActivity;

import dagger.MembersInjector;

public abstract class WorkProfileActivity_MembersInjector implements MembersInjector<WorkProfileActivity> {
    public static void injectNavigator(WorkProfileActivity instance, WorkProfileNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(WorkProfileActivity instance, RiderViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
