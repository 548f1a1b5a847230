/*
 * Two static setters, one per injected member. The presenter provider map, keyed by StatefulView
 * class, goes in through setPresenters, and the VouchersPresenter through setPresenter. Neither
 * value is read or checked.
 */
package vouchers;

import app.presentation.base.BasePresenter2;
import app.ui.base.StatefulView;
import com.cydaza.rider.presentation.vouchers.VouchersActivity;
import java.util.Map;
import javax.inject.Provider;

/**
 * Sets the injected members of VouchersActivity for DaggerVouchersActivityComponent.
 */
public final class VouchersActivityMembersInjector {
  /**
   * Private, so the class is only used through its static methods.
   */
  private VouchersActivityMembersInjector() {
  }

  public static void injectProviderMap(VouchersActivity instance, Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> presenters) {
    instance.setPresenters(presenters);
  }

  public static void injectPresenter(VouchersActivity instance, VouchersPresenter presenter) {
    instance.setPresenter(presenter);
  }
}
