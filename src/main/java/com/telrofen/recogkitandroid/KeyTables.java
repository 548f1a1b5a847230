package com.telrofen.recogkitandroid;

/**
 * Key table holder read by WordOps.tableLookup (part of the hidden-string machinery). The tables
 * are left empty (all zero): no key material is kept here, so lookups decode nothing.
 */
public final class KeyTables {
    public static final KeyTables current = new KeyTables();

    public final int[][] sBoxes = new int[4][256];

    private KeyTables() {
    }
}
