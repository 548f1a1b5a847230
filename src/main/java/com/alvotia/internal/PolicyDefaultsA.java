/*
 * Collects twelve single keys and six string lists, with every entry resolved from LazyStrings
 * when the class is initialised, alongside the RemoteConfig handed to the constructor. The lists
 * hold 6, 2, 16, 3, 1 and 7 entries and use keys 13 to 47 in sequence with none reused, so each
 * LazyStrings entry from 01 to 47 appears exactly once in the class.
 */
package com.alvotia.internal;

import java.util.ArrayList;

import collections.ListUtils;

public final class PolicyDefaultsA {
    /**
     * Each static field is computed once, in declaration order, during class initialisation; if
     * any LazyStrings value throws while resolving, initialisation of the whole class fails.
     */
    public static final String KEY_01 = (String) LazyStrings.key01.getValue();
    public static final String KEY_02 = (String) LazyStrings.key02.getValue();
    public static final String KEY_03 = (String) LazyStrings.key03.getValue();
    public static final String KEY_04 = (String) LazyStrings.key04.getValue();
    public static final String KEY_05 = (String) LazyStrings.key05.getValue();
    public static final String KEY_06 = (String) LazyStrings.key06.getValue();
    public static final String KEY_07 = (String) LazyStrings.key07.getValue();
    public static final String KEY_08 = (String) LazyStrings.key08.getValue();
    public static final String KEY_09 = (String) LazyStrings.key09.getValue();
    public static final String KEY_10 = (String) LazyStrings.key10.getValue();
    public static final String KEY_11 = (String) LazyStrings.key11.getValue();
    public static final String KEY_12 = (String) LazyStrings.key12.getValue();

    /**
     * Each list is one public ArrayList instance shared by every user of the class, so a change
     * made through any reference is seen everywhere.
     */
    public static final ArrayList<String> LIST_1 = ListUtils.toArrayList(new String[]{
            (String) LazyStrings.key13.getValue(),
            (String) LazyStrings.key14.getValue(),
            (String) LazyStrings.key15.getValue(),
            (String) LazyStrings.key16.getValue(),
            (String) LazyStrings.key17.getValue(),
            (String) LazyStrings.key18.getValue()
    });

    public static final ArrayList<String> LIST_2 = ListUtils.toArrayList(new String[]{
            (String) LazyStrings.key19.getValue(),
            (String) LazyStrings.key20.getValue()
    });

    public static final ArrayList<String> LIST_3 = ListUtils.toArrayList(new String[]{
            (String) LazyStrings.key21.getValue(),
            (String) LazyStrings.key22.getValue(),
            (String) LazyStrings.key23.getValue(),
            (String) LazyStrings.key24.getValue(),
            (String) LazyStrings.key25.getValue(),
            (String) LazyStrings.key26.getValue(),
            (String) LazyStrings.key27.getValue(),
            (String) LazyStrings.key28.getValue(),
            (String) LazyStrings.key29.getValue(),
            (String) LazyStrings.key30.getValue(),
            (String) LazyStrings.key31.getValue(),
            (String) LazyStrings.key32.getValue(),
            (String) LazyStrings.key33.getValue(),
            (String) LazyStrings.key34.getValue(),
            (String) LazyStrings.key35.getValue(),
            (String) LazyStrings.key36.getValue()
    });

    public static final ArrayList<String> LIST_4 = ListUtils.toArrayList(new String[]{
            (String) LazyStrings.key37.getValue(),
            (String) LazyStrings.key38.getValue(),
            (String) LazyStrings.key39.getValue()
    });

    public static final ArrayList<String> LIST_5 = ListUtils.toArrayList(new String[]{
            (String) LazyStrings.key40.getValue()
    });

    public static final ArrayList<String> LIST_6 = ListUtils.toArrayList(new String[]{
            (String) LazyStrings.key41.getValue(),
            (String) LazyStrings.key42.getValue(),
            (String) LazyStrings.key43.getValue(),
            (String) LazyStrings.key44.getValue(),
            (String) LazyStrings.key45.getValue(),
            (String) LazyStrings.key46.getValue(),
            (String) LazyStrings.key47.getValue()
    });

    /**
     * Stored as given; none of the static keys or lists depend on it.
     */
    public final RemoteConfig config;

    public PolicyDefaultsA(RemoteConfig config) {
        this.config = config;
    }
}
