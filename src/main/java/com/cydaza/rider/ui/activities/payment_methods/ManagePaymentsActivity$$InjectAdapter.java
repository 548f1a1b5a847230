/*
 * Supplies and fills ManagePaymentsActivity for Dagger's runtime linker. attach must run first: it
 * looks up the Session binding and the BaseActivity members binding, which get and injectMembers
 * later read. Instances come from the no-argument constructor and are then filled field by field,
 * starting with this class and then its superclass.
 */
package com.cydaza.rider.ui.activities.payment_methods;

import com.cydaza.rider.domain.Session;
import com.cydaza.rider.ui.activities.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for members of the form:
 *
 * <pre>
 *   public class ManagePaymentsActivity extends BaseActivity {
 *     &#64;Inject Session mSession;
 *   }
 * </pre>
 *
 */
public final class ManagePaymentsActivity$$InjectAdapter extends Binding<ManagePaymentsActivity> implements Provider<ManagePaymentsActivity>, MembersInjector<ManagePaymentsActivity> {
  private Binding<Session> mSession;
  private Binding<BaseActivity> supertype;

  public ManagePaymentsActivity$$InjectAdapter() {
    // The provide key is the class name and the members key adds the members/ prefix; false marks
    // the binding as not a singleton.
    super("com.cydaza.rider.ui.activities.payment_methods.ManagePaymentsActivity", "members/com.cydaza.rider.ui.activities.payment_methods.ManagePaymentsActivity", false, ManagePaymentsActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mSession = (Binding<Session>) linker.requestBinding("com.cydaza.rider.domain.Session", ManagePaymentsActivity.class, getClass().getClassLoader());
    // The members/ key asks for field injection of the superclass's fields on an existing object,
    // not for a new BaseActivity.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.cydaza.rider.ui.activities.BaseActivity", ManagePaymentsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both belong in the members set because get takes no constructor dependencies.
    injectMembersBindings.add(mSession);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ManagePaymentsActivity get() {
    ManagePaymentsActivity result = new ManagePaymentsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ManagePaymentsActivity object) {
    object.mSession = mSession.get();
    // After mSession is set, the superclass binding fills BaseActivity's own injected fields on
    // the same object.
    supertype.injectMembers(object);
  }

}
