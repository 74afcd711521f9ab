package com.zalvono.cache;

/**
 * Specialized cache for a single value.
 */
public interface SingleValueCache<V> {
  /**
   * @return The cache's value.
   */
  V get();

  /**
   * Changes the cache's value.
   *
   * @param value The new value.
   */
  void set(V value);
}
