package com.cydaza.rider.ui.activities.help;

import com.cydaza.rider.domain.Session;
import com.cydaza.rider.ui.activities.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that provides and injects {@link HelpActivity}.
 */
public final class HelpActivity$$InjectAdapter extends Binding<HelpActivity> implements Provider<HelpActivity>, MembersInjector<HelpActivity> {
  private Binding<Session> session;
  private Binding<BaseActivity> supertype;

  public HelpActivity$$InjectAdapter() {
    // false marks the binding as not a singleton, so each get() builds a new HelpActivity.
    super("com.cydaza.rider.ui.activities.help.HelpActivity", "members/com.cydaza.rider.ui.activities.help.HelpActivity", false, HelpActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    session = (Binding<Session>) linker.requestBinding("com.cydaza.rider.domain.Session", HelpActivity.class, getClass().getClassLoader());
    // BaseActivity is requested by its members key, so only its fields are injected, never the
    // class itself.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.cydaza.rider.ui.activities.BaseActivity", HelpActivity.class, getClass().getClassLoader(), false, true);
  }


  /**
   * Used internally to obtain dependency information.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field injections, so nothing goes into getBindings because the constructor takes no
    // arguments.
    injectMembersBindings.add(session);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of this binding.
   */
  @Override
  public HelpActivity get() {
    HelpActivity result = new HelpActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * as well as any inherited from its superclass.
   *
   * @param object An object whose members are to be injected.
   */
  @Override
  public void injectMembers(HelpActivity object) {
    // attach() must have run first, or these bindings are null.
    object.session = session.get();
    supertype.injectMembers(object);
  }

}
