/*
 * Two static setters that pass what was injected into a TordaTroActivity: its presenter providers
 * keyed by view class, and its TordaTroPresenter.
 */
package fenrevik;

import app.presentation.base.BasePresenter2;
import app.ui.base.StatefulView;
import com.cydaza.movo.presentation.tordaTro.TordaTroActivity;
import java.util.Map;
import javax.inject.Provider;

/**
 * Sets the injected members of TordaTroActivity for DaggerTordaTroActivityComponent.
 */
public final class ActivityMembersInjector {
  private ActivityMembersInjector() {
  }

  /**
   * Map values are Providers, so a presenter is obtained only when the activity calls get() for
   * that view class.
   */
  public static void injectPresenters(TordaTroActivity instance, Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> presenters) {
    instance.setPresenters(presenters);
  }

  public static void injectPresenter(TordaTroActivity instance, TordaTroPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
