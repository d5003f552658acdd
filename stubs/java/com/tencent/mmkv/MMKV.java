/*
 * Stand-in for MMKV (com.tencent:mmkv), the key-value store: its native library is Android's and
 * cannot load on the JVM under Robolectric. Each store (one id under one root folder) keeps its
 * values in a properties file named after the id, written on each change and read on first open,
 * so values outlive a restart. The mode (single or multi-process) and the crypt key are accepted;
 * the file is plain.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static String rootDir;
    private static final Map<String, MMKV> OPENED = new HashMap<>();

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    /** Sets the default root folder (files/mmkv of the app) and returns it. */
    public static synchronized String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        return rootDir;
    }

    public static synchronized MMKV mmkvWithID(String mmapID, int mode, String cryptKey, String rootPath) {
        String dir = rootPath != null ? rootPath : rootDir;
        if (dir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        File file = new File(dir, mmapID);
        String key = file.getAbsolutePath();
        MMKV kv = OPENED.get(key);
        if (kv == null) {
            kv = new MMKV(file);
            OPENED.put(key, kv);
        }
        return kv;
    }

    private synchronized void put(String key, String value) {
        values.setProperty(key, value);
        save();
    }

    /**
     * Every change rewrites the whole properties file through a temp file and a rename, whereas
     * MMKV itself appends each change to a memory-mapped file.
     */
    private synchronized void save() {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("cannot create " + dir);
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        if (!tmp.renameTo(file)) {
            throw new IllegalStateException("cannot replace " + file);
        }
    }

    public MMKV putString(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
        } else {
            put(key, value);
        }
        return this;
    }

    public MMKV putInt(String key, int value) {
        put(key, Integer.toString(value));
        return this;
    }

    public MMKV putLong(String key, long value) {
        put(key, Long.toString(value));
        return this;
    }

    public MMKV putFloat(String key, float value) {
        put(key, Float.toString(value));
        return this;
    }

    public MMKV putBoolean(String key, boolean value) {
        put(key, Boolean.toString(value));
        return this;
    }

    public synchronized String getString(String key, String defValue) {
        return values.getProperty(key, defValue);
    }

    public synchronized int getInt(String key, int defValue) {
        try {
            return Integer.parseInt(values.getProperty(key));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public synchronized long getLong(String key, long defValue) {
        try {
            return Long.parseLong(values.getProperty(key));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public synchronized float getFloat(String key, float defValue) {
        String value = values.getProperty(key);
        if (value == null) {
            return defValue;
        }
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public synchronized boolean getBoolean(String key, boolean defValue) {
        String value = values.getProperty(key);
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }
}
