package com.zalvono.cache;

/**
 * A named unit that fills a cache, resolved by CacheLoaderProvider and run by
 * DefaultCacheNotifier.
 */
public interface CacheLoader {
  /**
   * Loads the cache.
   */
  void load();
}
