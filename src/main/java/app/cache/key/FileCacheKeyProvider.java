package app.cache.key;

import C1.m_2;

import java.io.File;

// The key is the file path, optionally followed by its last-modified time.
public final class FileCacheKeyProvider implements CacheKeyProvider<File> {
    public final boolean includeModified;

    public FileCacheKeyProvider(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public final String key(File file, m_2 options) {
        if (this.includeModified) {
            // Rewriting the file changes the key. lastModified gives 0 for a missing file, e.g.
            // "/a/b.txt:0".
            return file.getPath() + ":" + file.lastModified();
        }
        return file.getPath();
    }
}
