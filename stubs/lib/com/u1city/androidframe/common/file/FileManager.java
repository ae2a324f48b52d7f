/* Stand-in for the maker's framework (com.u1city.androidframe): files in the app's own storage, one folder a type. */
package com.u1city.androidframe.common.file;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public final class FileManager {
    private FileManager() {
    }

    private static File fileOf(Context context, FileInfo info) {
        return new File(new File(context.getFilesDir(), "type" + info.getType()), info.getName());
    }

    /** The file, or null when it does not exist. */
    public static File findFile(Context context, FileInfo info) {
        File file = fileOf(context, info);
        return file.exists() ? file : null;
    }

    /** The file, created (empty) with its folder when missing. */
    public static File createFile(Context context, FileInfo info) {
        File file = fileOf(context, info);
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
