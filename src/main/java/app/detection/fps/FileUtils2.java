/*
 * Static helpers for stream copying, recursive deletion, whole-file reads and writing byte arrays
 * into the activity's internal files directory. saveImage and saveVideo only choose an extension
 * and pass through saveFile, which builds the path and returns it.
 */
package app.detection.fps;

import android.app.Activity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils2 {
    /**
     * Copies in 4096-byte chunks until read returns -1; neither stream is flushed or closed, so
     * the caller keeps ownership of both.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        while (true) {
            int read = in.read(buffer);
            if (read == -1) {
                return;
            }
            out.write(buffer, 0, read);
        }
    }

    public static void delete(File file) {
        // Children are deleted depth-first before the directory itself, because a directory must
        // be empty to be removed; a null listing is skipped.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File file2 : files) {
                    delete(file2);
                }
            }
        }
        file.delete();
    }

    public static byte[] readBytes(File file) throws IOException {
        if (file == null) {
            throw new IllegalArgumentException("File cannot be null");
        }
        byte[] bArr = new byte[((int) file.length())];
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            // For an empty file the array has length 0, so read returns 0 rather than -1 and an
            // empty array is returned.
            if (fileInputStream.read(bArr) != -1) {
                return bArr;
            }
        } finally {
            fileInputStream.close();
        }
        throw new IOException("EOF reached while trying to read");
    }

    public static String saveFile(Activity activity, byte[] bArr, String str, String str2) throws IOException {
        // The format receives files dir, separator and name in that order, so saveImage with name
        // "shot" writes to filesDir + "/" + "shot.jpg" on Android.
        String format = String.format(str2, new Object[]{activity.getFilesDir(), File.separator, str});
        FileOutputStream fileOutputStream = new FileOutputStream(format);
        try {
            fileOutputStream.write(bArr);
        } finally {
            fileOutputStream.close();
        }
        return format;
    }

    public static String saveImage(Activity activity, byte[] bArr, String str) throws IOException {
        return saveFile(activity, bArr, str, "%s%s%s" + ".jpg");
    }

    public static String saveVideo(Activity activity, byte[] bArr, String str) throws IOException {
        return saveFile(activity, bArr, str, "%s%s%s" + ".mp4");
    }
}
