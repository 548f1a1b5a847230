package com.alvotia.internal;

import java.util.ArrayList;

import collections.ListUtils;

public final class SensorFieldNames {
    public static final ArrayList<String> allNames;
    public static final String firstName;
    public static final String secondName;

    static {
        firstName = (String)LazyStringCatalog.firstName.getValue();
        secondName = (String)LazyStringCatalog.secondName.getValue();
        String[] elements = new String[]{(String)LazyStringCatalog.name1.getValue(), (String)LazyStringCatalog.name2.getValue(), (String)LazyStringCatalog.name3.getValue(), (String)LazyStringCatalog.name4.getValue(), (String)LazyStringCatalog.name5.getValue(), (String)LazyStringCatalog.name6.getValue(), (String)LazyStringCatalog.name7.getValue(), (String)LazyStringCatalog.name8.getValue(), (String)LazyStringCatalog.name9.getValue(), (String)LazyStringCatalog.name10.getValue(), (String)LazyStringCatalog.name11.getValue(), (String)LazyStringCatalog.name12.getValue(), (String)LazyStringCatalog.name13.getValue(), (String)LazyStringCatalog.name14.getValue()};
        allNames = ListUtils.arrayListOf(elements);
    }

    public final RemoteConfig settings;

    public SensorFieldNames(RemoteConfig settings) {
        this.settings = settings;
    }
}
