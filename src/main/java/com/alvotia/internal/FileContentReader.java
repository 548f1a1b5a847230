package com.alvotia.internal;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import java.io.File;


public final class FileContentReader {

    // Returns the file's text, or null if it could not be read.
    public static String readContent() {
        try {
            return FilesKt.readText(new File((String) LazyStrings.contentFilePath.getValue()), Charsets.UTF_8);
        } catch (Throwable th) {
            return null;
        }
    }
}
