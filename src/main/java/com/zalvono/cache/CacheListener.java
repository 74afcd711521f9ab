package com.zalvono.cache;

/**
 * Listens to the loads of a cache.
 */
public interface CacheListener<K, V> {
  /**
   * Called after each load of the cache.
   *
   * @param cache The cache that was loaded.
   */
  void onCacheLoad(Cache<K, V> cache);
}
