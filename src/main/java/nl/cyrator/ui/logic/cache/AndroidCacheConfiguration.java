package nl.cyrator.ui.logic.cache;

import java.io.File;

import nl.cyrator.logic.cache.CacheConfiguration;

/**
 * Hands the logic layer the cache directory as an absolute path string, fixed at construction, so
 * the logic layer never needs a File or a Context.
 */
public class AndroidCacheConfiguration implements CacheConfiguration {

    private final String directory;

    public AndroidCacheConfiguration(File directory) {
        this.directory = directory.getAbsolutePath();
    }

    @Override
    public String directory() {
        return directory;
    }
}
