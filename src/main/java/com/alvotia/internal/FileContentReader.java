package com.alvotia.internal;

import files.FileIo;

import java.io.File;

import kotlin.Result;
import kotlin.ResultKt;

public final class FileContentReader {

    // Returns the file's text, or null if it could not be read.
    public static String readContent() {
        Object fallback = null;
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Result.b(FileIo.readText(new File((String) LazyStrings.contentFilePath.getValue()), null, 1, null));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = Result.b(ResultKt.createFailure(th));
        }
        return (String) (!Result.g(result) ? result : fallback);
    }
}
