package com.alvotia.internal;

import java.io.File;
import java.util.List;

public final class FileHelper {

    public final native List<String> fep(List<String> list);

    /**
     * A null child checks the parent path alone. Any exception counts as not existing.
     */
    public static boolean exists(String parent, String child) {
        try {
            File file = child != null ? new File(parent, child) : new File(parent);
            return file.exists();
        } catch (Throwable e) {
            return false;
        }
    }
}
