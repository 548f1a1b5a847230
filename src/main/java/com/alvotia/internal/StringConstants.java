/*
 * Holds ninety-six public string fields, each filled by a call to StringDecoder.decodeToString
 * with its own byte array literal while the class initializes. No initializer is a literal, so
 * none of these fields is a compile-time constant. Callers therefore read them at run time rather
 * than copying the values into their own class files. The first read of any one field runs all
 * ninety-six decodes in declaration order. The final fields are the only state, and no method here
 * has to be called first.
 */
package com.alvotia.internal;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so the compiler adds the
 * default public one, but an instance carries no state; use goes through static reads such as
 * StringConstants.constant01.
 */
public final class StringConstants {
    // Encoded string values, decoded once when the class loads.
    public static final String constant01 = StringDecoder.decodeToString(new byte[]{});

    /**
     * Each field is assigned exactly once, by the class initializer, and final blocks reassignment
     * elsewhere. Class initialization publishes that assignment, so every thread that reads the
     * field afterwards sees the same String reference.
     */
    public static final String constant02 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant03 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant04 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant05 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant06 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant07 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant08 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant09 = StringDecoder.decodeToString(new byte[]{});

    /**
     * Changing the bytes passed here changes only this field's value. Because callers never inline
     * a field that is not a compile-time constant, they pick up the new value without being
     * recompiled themselves.
     */
    public static final String constant10 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant11 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant12 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant13 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant14 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant15 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant16 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant17 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant18 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant19 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant20 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant21 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant22 = StringDecoder.decodeToString(new byte[]{});

    /**
     * An initializer that reads a field declared below it, through the qualified name
     * StringConstants.constantNN, compiles but sees null, because that later field has not been
     * assigned yet. A constant built from another must therefore sit below its source.
     */
    public static final String constant23 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant24 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant25 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant26 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant27 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant28 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant29 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant30 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant31 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant32 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant33 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant34 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant35 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant36 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant37 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant38 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant39 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant40 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant41 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant42 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant43 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant44 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant45 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant46 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant47 = StringDecoder.decodeToString(new byte[]{});

    /**
     * Each added field adds one more decode call to class initialization. That cost is paid once,
     * on the first access to the class, and never again on later reads, since the result stays in
     * the final field.
     */
    public static final String constant48 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant49 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant50 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant51 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant52 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant53 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant54 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant55 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant56 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant57 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant58 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant59 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant60 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant61 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant62 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant63 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant64 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant65 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant66 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant67 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant68 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant69 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant70 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant71 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant72 = StringDecoder.decodeToString(new byte[]{});

    /**
     * Renaming or removing a public field here breaks any caller that names it: compiled callers
     * fail with NoSuchFieldError at link time. Changing only its value is safe for callers because
     * of the run-time read described above.
     */
    public static final String constant73 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant74 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant75 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant76 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant77 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant78 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant79 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant80 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant81 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant82 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant83 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant84 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant85 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant86 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant87 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant88 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant89 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant90 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant91 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant92 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant93 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant94 = StringDecoder.decodeToString(new byte[]{});

    public static final String constant95 = StringDecoder.decodeToString(new byte[]{});

    /**
     * As the last field, its decode runs at the very end of initialization. If it throws, every
     * earlier field is lost along with it, because the whole class fails to initialize, as
     * described for the first field.
     */
    public static final String constant96 = StringDecoder.decodeToString(new byte[]{});

}
