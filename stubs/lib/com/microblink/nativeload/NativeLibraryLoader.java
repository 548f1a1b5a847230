// Stand-in for the BlinkID SDK's native library loader (not served). The SDK's entities ask for
// their native engine library in a static initializer; there is no native engine here, so nothing
// is loaded and their native methods stay unlinked (a call to one throws UnsatisfiedLinkError).
// The copies in src/main/java (com/microblink/entities/...) imported it from scrambled package
// names and call it under three names; each is declared here.
package com.microblink.nativeload;

public final class NativeLibraryLoader {

    private NativeLibraryLoader() {
    }

    public static void load() {
    }

    public static void ensureLoaded() {
        load();
    }

    public static void loadLibrary() {
        load();
    }
}
