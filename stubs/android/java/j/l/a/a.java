/* Our stand-in for the disk LRU cache library the chat SDK ships under this shrunk name (not served
 * under it): entries of valueCount files per key in one directory; an edit writes beside the entry
 * and becomes visible on commit; past maxSize the least recently used entries go. */
package j.l.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class a {
    private final File directory;
    private final int valueCount;
    private final long maxSize;
    private final Map<String, Long> entries = new LinkedHashMap<>(16, 0.75f, true);
    private final Set<String> editing = new HashSet<>();

    private a(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static a open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) throw new IOException("cannot create " + directory);
        a cache = new a(new File(directory, "v" + appVersion), valueCount, maxSize);
        if (!cache.directory.isDirectory() && !cache.directory.mkdirs()) throw new IOException("cannot create " + cache.directory);
        File[] files = cache.directory.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (name.endsWith(".tmp")) {
                    file.delete();
                } else if (name.endsWith(".0")) {
                    String key = name.substring(0, name.length() - 2);
                    cache.entries.put(key, cache.sizeOf(key));
                }
            }
        }
        return cache;
    }

    public synchronized e_2 get(String key) throws IOException {
        if (!entries.containsKey(key)) return null;
        InputStream[] streams = new InputStream[valueCount];
        for (int i = 0; i < valueCount; i++) {
            File file = file(key, i);
            if (!file.exists()) return null;
            streams[i] = new FileInputStream(file);
        }
        return new e_2(streams);
    }

    public synchronized c edit(String key) {
        if (!editing.add(key)) return null;
        return new c(key);
    }

    public synchronized boolean remove(String key) throws IOException {
        if (entries.remove(key) == null) return false;
        for (int i = 0; i < valueCount; i++) {
            File file = file(key, i);
            if (file.exists() && !file.delete()) throw new IOException("cannot delete " + file);
        }
        return true;
    }

    private synchronized void complete(String key, boolean success) throws IOException {
        editing.remove(key);
        if (!success) return;
        for (int i = 0; i < valueCount; i++) {
            File tmp = new File(directory, key + "." + i + ".tmp");
            if (tmp.exists() && !tmp.renameTo(file(key, i))) throw new IOException("cannot commit " + key);
        }
        entries.put(key, sizeOf(key));
        trim();
    }

    private void trim() {
        long size = 0;
        for (long s : entries.values()) size += s;
        java.util.Iterator<Map.Entry<String, Long>> it = entries.entrySet().iterator();
        while (size > maxSize && it.hasNext()) {
            Map.Entry<String, Long> eldest = it.next();
            size -= eldest.getValue();
            for (int i = 0; i < valueCount; i++) file(eldest.getKey(), i).delete();
            it.remove();
        }
    }

    private long sizeOf(String key) {
        long size = 0;
        for (int i = 0; i < valueCount; i++) size += file(key, i).length();
        return size;
    }

    private File file(String key, int index) {
        return new File(directory, key + "." + index);
    }

    /** An edit of one entry: its values are written, then committed together. */
    public final class c {
        private final String key;

        c(String key) {
            this.key = key;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            return new FileOutputStream(new File(directory, key + "." + index + ".tmp"));
        }

        public void commit() throws IOException {
            complete(key, true);
        }

        public void abort() throws IOException {
            complete(key, false);
        }
    }

    /** A read of one entry's values. */
    public static final class e_2 {
        private final InputStream[] streams;

        e_2(InputStream[] streams) {
            this.streams = streams;
        }

        public InputStream getInputStream(int index) {
            return streams[index];
        }

        public void close() {
            for (InputStream stream : streams) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
