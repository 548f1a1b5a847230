/*
 * Orders SessionInfo objects by their key using Kotlin's compareValues, which places null keys
 * before non-null ones.
 */
package com.alvotia.internal;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemComparator<T> implements Comparator
{

    @Override
    public final int compare(Object obj, Object obj1)
    {
        SessionInfo svcBindingInfo = (SessionInfo)obj;
        SessionInfo svcBindingInfo1 = (SessionInfo)obj1;
        return ComparisonsKt.compareValues(svcBindingInfo.key, svcBindingInfo1.key);
    }
}
