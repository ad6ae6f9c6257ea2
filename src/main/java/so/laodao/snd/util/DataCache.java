/*
 * Stores strings as UTF-8 files named by key, in a DataCache folder under the app cache directory,
 * through one shared instance.
 */
package so.laodao.snd.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * 简单的磁盘缓存：每个 key 一个文件，放在应用缓存目录下
 */
public class DataCache {
    private static DataCache instance;
    private final File dir;

    private DataCache(File dir) {
        this.dir = dir;
        // The result of mkdirs is not checked; if the folder is missing, a later write only prints
        // its error.
        dir.mkdirs();
    }

    public static synchronized DataCache get(Context context) {
        File dir = new File(context.getCacheDir(), "DataCache");
        // The instance is replaced only when the cache directory path differs from the one it was
        // built with.
        if (instance == null || !instance.dir.equals(dir)) {
            instance = new DataCache(dir);
        }
        return instance;
    }

    public void put(String key, String value) {
        try {
            // Overwrites any earlier value for the key; the key is used as the file name, so it
            // must be a valid file name.
            Files.write(new File(dir, key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 没有缓存时返回 null */
    public String getAsString(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
