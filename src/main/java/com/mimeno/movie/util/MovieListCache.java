/*
 * Holds one string in a process-wide singleton that is created lazily, with double-checked locking
 * on the first getInstance. clear drops both the value and the instance, so the next getInstance
 * builds a new, empty cache.
 */
package com.mimeno.movie.util;

public class MovieListCache {
    private String value = null;
    private static MovieListCache instance = null;

    private MovieListCache() {
    }

    public static MovieListCache getInstance() {
        if (instance == null) {
            synchronized (MovieListCache.class) {
                if (instance == null) {
                    instance = new MovieListCache();
                }
            }
        }
        return instance;
    }

    public void setValue(String value) {
        this.value = null;
        this.value = value;
    }

    public void clear() {
        value = null;
        instance = null;
    }

    public String getValue() {
        return value;
    }
}
