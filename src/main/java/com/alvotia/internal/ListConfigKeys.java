/*
 * Declares string keys and key lists that are all resolved from LazyStringCatalog through getValue
 * while the class initializes. Java runs these static initializers in source order, so KEY_A to
 * KEY_F are resolved first, then PRIMARY_KEYS, then SECONDARY_KEYS. If any getValue call throws,
 * the class fails to initialize and every later use of it fails as well. An instance carries only
 * the RemoteConfig it was built with; nothing shown here reads the keys through that config.
 */
package com.alvotia.internal;

import java.util.List;

import collections.ListUtils;

/**
 * Static fields are shared by all instances. Creating an instance does not re-resolve them.
 */
public final class ListConfigKeys {
    /**
     * KEY_A to KEY_F each read one catalog entry once. Because the fields are static and final, a
     * value is fixed for the life of the class loader, even if the catalog later returns something
     * different.
     */
    public static final String KEY_A = LazyStringCatalog.keyA.getValue();

    public static final String KEY_B = LazyStringCatalog.keyB.getValue();

    public static final String KEY_C = LazyStringCatalog.keyC.getValue();

    public static final String KEY_D = LazyStringCatalog.keyD.getValue();

    public static final String KEY_E = LazyStringCatalog.keyE.getValue();

    public static final String KEY_F = LazyStringCatalog.keyF.getValue();

    /**
     * Holds three entries, primaryKey1 to primaryKey3, given to ListUtils.asList in that order.
     * Whether the list can be changed depends on ListUtils, so callers should treat it as
     * read-only.
     */
    public static final List<String> PRIMARY_KEYS =
            ListUtils.asList(new String[]{
                    LazyStringCatalog.primaryKey1.getValue(),
                    LazyStringCatalog.primaryKey2.getValue(),
                    LazyStringCatalog.primaryKey3.getValue()
            });

    /**
     * Holds 108 entries, secondaryKey1 to secondaryKey108, in numeric order with none skipped. All
     * 108 getValue calls run during class initialization, so a single failing entry stops the
     * whole class from loading. To add or remove a key, change this array and the matching
     * LazyStringCatalog entry together.
     */
    public static final List<String> SECONDARY_KEYS =
            ListUtils.asList(new String[]{
                    LazyStringCatalog.secondaryKey1.getValue(),
                    LazyStringCatalog.secondaryKey2.getValue(),
                    LazyStringCatalog.secondaryKey3.getValue(),
                    LazyStringCatalog.secondaryKey4.getValue(),
                    LazyStringCatalog.secondaryKey5.getValue(),
                    LazyStringCatalog.secondaryKey6.getValue(),
                    LazyStringCatalog.secondaryKey7.getValue(),
                    LazyStringCatalog.secondaryKey8.getValue(),
                    LazyStringCatalog.secondaryKey9.getValue(),
                    LazyStringCatalog.secondaryKey10.getValue(),
                    LazyStringCatalog.secondaryKey11.getValue(),
                    LazyStringCatalog.secondaryKey12.getValue(),
                    LazyStringCatalog.secondaryKey13.getValue(),
                    LazyStringCatalog.secondaryKey14.getValue(),
                    LazyStringCatalog.secondaryKey15.getValue(),
                    LazyStringCatalog.secondaryKey16.getValue(),
                    LazyStringCatalog.secondaryKey17.getValue(),
                    LazyStringCatalog.secondaryKey18.getValue(),
                    LazyStringCatalog.secondaryKey19.getValue(),
                    LazyStringCatalog.secondaryKey20.getValue(),
                    LazyStringCatalog.secondaryKey21.getValue(),
                    LazyStringCatalog.secondaryKey22.getValue(),
                    LazyStringCatalog.secondaryKey23.getValue(),
                    LazyStringCatalog.secondaryKey24.getValue(),
                    LazyStringCatalog.secondaryKey25.getValue(),
                    LazyStringCatalog.secondaryKey26.getValue(),
                    LazyStringCatalog.secondaryKey27.getValue(),
                    LazyStringCatalog.secondaryKey28.getValue(),
                    LazyStringCatalog.secondaryKey29.getValue(),
                    LazyStringCatalog.secondaryKey30.getValue(),
                    LazyStringCatalog.secondaryKey31.getValue(),
                    LazyStringCatalog.secondaryKey32.getValue(),
                    LazyStringCatalog.secondaryKey33.getValue(),
                    LazyStringCatalog.secondaryKey34.getValue(),
                    LazyStringCatalog.secondaryKey35.getValue(),
                    LazyStringCatalog.secondaryKey36.getValue(),
                    LazyStringCatalog.secondaryKey37.getValue(),
                    LazyStringCatalog.secondaryKey38.getValue(),
                    LazyStringCatalog.secondaryKey39.getValue(),
                    LazyStringCatalog.secondaryKey40.getValue(),
                    LazyStringCatalog.secondaryKey41.getValue(),
                    LazyStringCatalog.secondaryKey42.getValue(),
                    LazyStringCatalog.secondaryKey43.getValue(),
                    LazyStringCatalog.secondaryKey44.getValue(),
                    LazyStringCatalog.secondaryKey45.getValue(),
                    LazyStringCatalog.secondaryKey46.getValue(),
                    LazyStringCatalog.secondaryKey47.getValue(),
                    LazyStringCatalog.secondaryKey48.getValue(),
                    LazyStringCatalog.secondaryKey49.getValue(),
                    LazyStringCatalog.secondaryKey50.getValue(),
                    LazyStringCatalog.secondaryKey51.getValue(),
                    LazyStringCatalog.secondaryKey52.getValue(),
                    LazyStringCatalog.secondaryKey53.getValue(),
                    LazyStringCatalog.secondaryKey54.getValue(),
                    LazyStringCatalog.secondaryKey55.getValue(),
                    LazyStringCatalog.secondaryKey56.getValue(),
                    LazyStringCatalog.secondaryKey57.getValue(),
                    LazyStringCatalog.secondaryKey58.getValue(),
                    LazyStringCatalog.secondaryKey59.getValue(),
                    LazyStringCatalog.secondaryKey60.getValue(),
                    LazyStringCatalog.secondaryKey61.getValue(),
                    LazyStringCatalog.secondaryKey62.getValue(),
                    LazyStringCatalog.secondaryKey63.getValue(),
                    LazyStringCatalog.secondaryKey64.getValue(),
                    LazyStringCatalog.secondaryKey65.getValue(),
                    LazyStringCatalog.secondaryKey66.getValue(),
                    LazyStringCatalog.secondaryKey67.getValue(),
                    LazyStringCatalog.secondaryKey68.getValue(),
                    LazyStringCatalog.secondaryKey69.getValue(),
                    LazyStringCatalog.secondaryKey70.getValue(),
                    LazyStringCatalog.secondaryKey71.getValue(),
                    LazyStringCatalog.secondaryKey72.getValue(),
                    LazyStringCatalog.secondaryKey73.getValue(),
                    LazyStringCatalog.secondaryKey74.getValue(),
                    LazyStringCatalog.secondaryKey75.getValue(),
                    LazyStringCatalog.secondaryKey76.getValue(),
                    LazyStringCatalog.secondaryKey77.getValue(),
                    LazyStringCatalog.secondaryKey78.getValue(),
                    LazyStringCatalog.secondaryKey79.getValue(),
                    LazyStringCatalog.secondaryKey80.getValue(),
                    LazyStringCatalog.secondaryKey81.getValue(),
                    LazyStringCatalog.secondaryKey82.getValue(),
                    LazyStringCatalog.secondaryKey83.getValue(),
                    LazyStringCatalog.secondaryKey84.getValue(),
                    LazyStringCatalog.secondaryKey85.getValue(),
                    LazyStringCatalog.secondaryKey86.getValue(),
                    LazyStringCatalog.secondaryKey87.getValue(),
                    LazyStringCatalog.secondaryKey88.getValue(),
                    LazyStringCatalog.secondaryKey89.getValue(),
                    LazyStringCatalog.secondaryKey90.getValue(),
                    LazyStringCatalog.secondaryKey91.getValue(),
                    LazyStringCatalog.secondaryKey92.getValue(),
                    LazyStringCatalog.secondaryKey93.getValue(),
                    LazyStringCatalog.secondaryKey94.getValue(),
                    LazyStringCatalog.secondaryKey95.getValue(),
                    LazyStringCatalog.secondaryKey96.getValue(),
                    LazyStringCatalog.secondaryKey97.getValue(),
                    LazyStringCatalog.secondaryKey98.getValue(),
                    LazyStringCatalog.secondaryKey99.getValue(),
                    LazyStringCatalog.secondaryKey100.getValue(),
                    LazyStringCatalog.secondaryKey101.getValue(),
                    LazyStringCatalog.secondaryKey102.getValue(),
                    LazyStringCatalog.secondaryKey103.getValue(),
                    LazyStringCatalog.secondaryKey104.getValue(),
                    LazyStringCatalog.secondaryKey105.getValue(),
                    LazyStringCatalog.secondaryKey106.getValue(),
                    LazyStringCatalog.secondaryKey107.getValue(),
                    LazyStringCatalog.secondaryKey108.getValue()
            });

    /**
     * Set from ListUtils.emptyList, so it has no entries. Code that iterates it does nothing.
     */
    public static final List<String> FALLBACK_KEYS = ListUtils.emptyList();

    /**
     * The only instance state, set once by the constructor.
     */
    public final RemoteConfig configStore;

    public ListConfigKeys(RemoteConfig configStore) {
        this.configStore = configStore;
    }
}
