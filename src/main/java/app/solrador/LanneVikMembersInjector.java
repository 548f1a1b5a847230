/*
 * Writes dependencies straight onto fields of a LanneVikActivity through two static helpers, one
 * per field, and neither checks its argument, so a null is stored as is.
 */
package app.solrador;

import com.cydaza.rider.presentation.lannevik.LanneVikActivity;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import app.presentation.base.BasePresenter2;
import app.ui.base.StatefulView;

public abstract class LanneVikMembersInjector
implements MembersInjector<LanneVikActivity> {
    public static void injectPresenter(LanneVikActivity lanneVikActivity, LanneVikPresenter lanneVikPresenter) {
        lanneVikActivity.presenter = lanneVikPresenter;
    }

    /**
     * Despite its name, the map is stored in the activity's presenters field, which maps each
     * StatefulView class to a provider of its presenter.
     */
    public static void injectViewModelFactories(LanneVikActivity lanneVikActivity, Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> map) {
        lanneVikActivity.presenters = map;
    }
}
