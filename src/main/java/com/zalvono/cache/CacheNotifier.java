package com.zalvono.cache;

/**
 * Reloads caches by name.
 */
public interface CacheNotifier {
  /**
   * Reloads a cache.
   *
   * @param cacheName The name of the cache.
   */
  void reload(String cacheName);
}
