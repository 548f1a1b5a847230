package com.cydaza.rider.websocketservice;

import android.content.Context;

/**
 * Looks resources up by name in the app's own package, for code that can't refer to the app's R class: each
 * getter gives the id of the named resource of its type, or 0 when the app has none of that name.
 */
public class FakeR {

    private final Context context;
    private final String packageName;

    public FakeR(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }

    private int getId(String group, String key) {
        return context.getResources().getIdentifier(key, group, packageName);
    }

    public int getDrawableResId(String name) {
        return getId("drawable", name);
    }

    public int getLayoutResId(String name) {
        return getId("layout", name);
    }

    public int getStringResId(String name) {
        return getId("string", name);
    }

    public int getViewResId(String name) {
        return getId("id", name);
    }
}
