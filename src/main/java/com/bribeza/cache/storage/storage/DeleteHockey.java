/*
 * Stores each key's text as a UTF-8 file named by the key in a folder set by SetsSubtracting;
 * until that runs, every operation reports failure, null or absence. Writes, reads and deletes are
 * synchronized on the class, while the existence check is not.
 */
package com.bribeza.cache.storage.storage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * File backend for "file" keys: one file for each key in the app's files/storage folder.
 */
public class DeleteHockey {

    private static File directory;

    /** Sets the folder; StorageManager.init calls it. */
    public static void SetsSubtracting(Context context) {
        directory = new File(context.getFilesDir(), "storage");
        directory.mkdirs();
    }

    public static synchronized boolean SerializedGames(String key, String value) {
        if (directory == null) {
            return false;
        }
        // The key is used as the file name, and an existing file is overwritten.
        try (FileOutputStream out = new FileOutputStream(new File(directory, key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static synchronized String ExactProlog(String key) {
        if (!DeleteHockey(key)) {
            return null;
        }
        File file = new File(directory, key);
        // The buffer is sized by the length at this moment; the loop stops there or at end of
        // file, and only the bytes read are decoded.
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean DeleteHockey(String key) {
        // isFile makes a folder of that name count as absent.
        return directory != null && new File(directory, key).isFile();
    }

    public static synchronized boolean SonSubgroups(String key) {
        return DeleteHockey(key) && new File(directory, key).delete();
    }
}
