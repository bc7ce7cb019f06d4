// Replacement for the B4A runtime, written for this project: files in the app's assets and folders.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    /** True for a folder as for a file. */
    public static boolean Exists(String dir, String name) throws IOException {
        if (dir.equals(ASSETS)) {
            try (InputStream in = open(dir, name)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, name).exists();
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = open(dirSource, fileSource);
             OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
        }
    }

    /** Reads a map saved by WriteMap: one key=value line each. */
    public static Map ReadMap(String dir, String name) throws IOException {
        // Lines are split at the first '=' without unescaping, unlike B4A, which reads the
        // java.util.Properties format.
        Map map = new Map();
        map.Initialize();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(open(dir, name), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                int eq = line.indexOf('=');
                if (eq > 0)
                    map.Put(line.substring(0, eq), line.substring(eq + 1));
            }
        }
        return map;
    }

    /**
     * Pairs are written as raw key=value lines, unlike B4A's escaped Properties format, so a key
     * with '=' or a value with a line break reads back changed.
     */
    public static void WriteMap(String dir, String name, Map map) throws IOException {
        try (PrintWriter w = new PrintWriter(new java.io.File(dir, name), "UTF-8")) {
            for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
                w.println(e.getKey() + "=" + e.getValue());
        }
    }

    private static InputStream open(String dir, String name) throws IOException {
        return dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(name) : new FileInputStream(new java.io.File(dir, name));
    }
}
