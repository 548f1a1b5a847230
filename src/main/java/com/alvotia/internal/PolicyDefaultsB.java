/*
 * Holds a RemoteConfig reference alongside static policy defaults: three key strings and two lists
 * of strings, all taken from LazyStrings values. The statics belong to the class, not to an
 * instance, so every PolicyDefaultsB sees the same keys and lists.
 */
package com.alvotia.internal;

import java.util.ArrayList;

import collections.ListUtils;

public final class PolicyDefaultsB {

    public final RemoteConfig configStore;
    /**
     * Static initializers force the LazyStrings values for all three keys and both lists when the
     * class is first initialized, not when each field is first read.
     */
    public static final String listKeyOne = (String) LazyStrings.policyKeyOne.getValue();
    public static final String listKeyTwo = (String) LazyStrings.policyKeyTwo.getValue();
    public static final String listKeyThree = (String) LazyStrings.policyKeyThree.getValue();
    /**
     * Ten entries in a mutable ArrayList shared by all users of the class, so an add or remove
     * through any reference changes the list for everyone; listTwo below holds seven.
     */
    public static final ArrayList<String> listOne = ListUtils.arrayListOf(new String[]{(String) LazyStrings.policyListOneEntry1.getValue(), (String) LazyStrings.policyListOneEntry2.getValue(), (String) LazyStrings.policyListOneEntry3.getValue(), (String) LazyStrings.policyListOneEntry4.getValue(), (String) LazyStrings.policyListOneEntry5.getValue(), (String) LazyStrings.policyListOneEntry6.getValue(), (String) LazyStrings.policyListOneEntry7.getValue(), (String) LazyStrings.policyListOneEntry8.getValue(), (String) LazyStrings.policyListOneEntry9.getValue(), (String) LazyStrings.policyListOneEntry10.getValue()});
    public static final ArrayList<String> listTwo = ListUtils.arrayListOf(new String[]{(String) LazyStrings.policyListTwoEntry1.getValue(), (String) LazyStrings.policyListTwoEntry2.getValue(), (String) LazyStrings.policyListTwoEntry3.getValue(), (String) LazyStrings.policyListTwoEntry4.getValue(), (String) LazyStrings.policyListTwoEntry5.getValue(), (String) LazyStrings.policyListTwoEntry6.getValue(), (String) LazyStrings.policyListTwoEntry7.getValue()});

    /**
     * Only stores the given config; the static lists do not depend on it.
     */
    public PolicyDefaultsB(RemoteConfig configStore) {
        this.configStore = configStore;
    }
}
