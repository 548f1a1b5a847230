package com.alvotia.internal;

import java.util.Comparator;

import app.comparisons.ComparisonsKt;

public final class ItemComparator<T> implements Comparator
{

    @Override
    public final int compare(Object obj, Object obj1)
    {
        SessionInfo svcBindingInfo = (SessionInfo)obj;
        SessionInfo svcBindingInfo1 = (SessionInfo)obj1;
        return ComparisonsKt.compareNullable(svcBindingInfo.key, svcBindingInfo1.key);
    }
}
