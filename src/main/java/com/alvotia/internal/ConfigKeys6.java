/*
 * Holds three configuration key strings, each taken once from a lazy entry in LazyStringCatalog
 * when this class is first initialized.
 */
package com.alvotia.internal;

public final class ConfigKeys6 {
    public static final String valueOne;
    public static final String valueTwo;
    public static final String valueThree;

    static {
        String obj;
        String obj2;
        String obj3;
        // Reading a lazy value here triggers its computation if it has not run yet; the cast
        // assumes each entry yields a String.
        obj = (String) LazyStringCatalog.firstConfigKey.getValue();
        valueOne = obj;
        obj2 = (String) LazyStringCatalog.secondConfigKey.getValue();
        valueTwo = obj2;
        obj3 = (String) LazyStringCatalog.thirdConfigKey.getValue();
        valueThree = obj3;
    }
}
