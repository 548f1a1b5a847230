/*
 * Lets the dependency injector build PaymentAddCreditCardFragment and fill its injected fields.
 * attach resolves a Session binding and the members binding of CustomBaseFragment, and get and
 * injectMembers then read from those, so attach must run first.
 */
package com.cydaza.rider.ui.fragments.payment_methods;

import com.cydaza.rider.domain.Session;
import com.cydaza.rider.ui.fragments.CustomBaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * @InjectAdapter for {@link PaymentAddCreditCardFragment}
 *
 */
public final class PaymentAddCreditCardFragment$$InjectAdapter extends Binding<PaymentAddCreditCardFragment> implements Provider<PaymentAddCreditCardFragment>, MembersInjector<PaymentAddCreditCardFragment> {

    /**
     * Supplies the value put into the fragment's mSession field.
     */
    private Binding<Session> mSession;

    /**
     * Injects the fields the fragment inherits from CustomBaseFragment.
     */
    private Binding<CustomBaseFragment> supertype;

    /**
     * The first key is used for providing instances and the "members/" key for field injection;
     * false marks the binding as not a singleton, so each get makes a new fragment.
     */
    public PaymentAddCreditCardFragment$$InjectAdapter() {
        super("com.cydaza.rider.ui.fragments.payment_methods.PaymentAddCreditCardFragment", "members/com.cydaza.rider.ui.fragments.payment_methods.PaymentAddCreditCardFragment", false, PaymentAddCreditCardFragment.class);
    }

    @Override
    public void attach(final Linker linker) {
        mSession = (Binding<Session>) linker.requestBinding("com.cydaza.rider.domain.Session", PaymentAddCreditCardFragment.class, getClass().getClassLoader());
        supertype = (Binding<CustomBaseFragment>) linker.requestBinding("members/com.cydaza.rider.ui.fragments.CustomBaseFragment", PaymentAddCreditCardFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Both bindings are listed only as member-injection dependencies because the constructor takes
     * no arguments.
     */
    @Override
    public void getDependencies(final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mSession);
        injectMembersBindings.add(supertype);
    }

    @Override
    public PaymentAddCreditCardFragment get() {
        final PaymentAddCreditCardFragment result = new PaymentAddCreditCardFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Sets the fragment's own field first, then lets the supertype binding fill the inherited
     * ones.
     */
    @Override
    public void injectMembers(final PaymentAddCreditCardFragment object) {
        object.mSession = mSession.get();
        supertype.injectMembers(object);
    }

}
