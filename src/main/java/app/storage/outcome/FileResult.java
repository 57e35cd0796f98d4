package app.storage.outcome;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Successful Result2 carrying a non-null File; isSuccess is always true and getValue returns that
 * File.
 */
public final class FileResult implements Result2 {

    public final File file;

    @Override
    public boolean isSuccess() {
        return true;
    }

    @Override
    public Object getValue() {
        return this.file;
    }

    public FileResult(File file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        this.file = file;
    }
}
