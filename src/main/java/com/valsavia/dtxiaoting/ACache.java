package com.valsavia.dtxiaoting;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** File cache: one file per key in a folder, each value with an optional lifetime in seconds. */
public class ACache {
    public final File dir;

    public ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(File dir) {
        return new ACache(dir);
    }

    public static ACache getInstance(Context context) {
        return get(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, Serializable value) throws IOException {
        put(key, value, -1);
    }

    public void put(String key, Serializable value, int saveTime) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(saveTime < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + saveTime * 1000L);
            out.writeObject(value);
        }
    }

    public Object getAsObject(String key) throws IOException, ClassNotFoundException {
        File file = file(key);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            if (in.readLong() >= System.currentTimeMillis()) return in.readObject();
        }
        file.delete();
        return null;
    }

    public String getAsString(String key) throws IOException, ClassNotFoundException {
        Object value = getAsObject(key);
        return value instanceof String ? (String) value : null;
    }

    public boolean remove(String key) {
        return file(key).delete();
    }

    public void clear() {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) f.delete();
        }
    }

    private File file(String key) {
        return new File(dir, SignatureHasher.hash(key));
    }
}
