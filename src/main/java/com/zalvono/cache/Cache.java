package com.zalvono.cache;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Cache of values by key.
 */
public interface Cache<K, V> {
  /**
   * @param key The key.
   * @return Whether the cache holds an entry for the key, even one mapped to null.
   */
  boolean contains(K key);

  /**
   * @param key The key.
   * @return The value for the key. Null if not found.
   */
  V get(K key);

  /**
   * @return A copy of all values.
   */
  List<V> getAll();

  /**
   * @return A copy of all keys.
   */
  Set<K> getAllKeys();

  /**
   * Replaces the whole content of the cache.
   *
   * @param replacement The new content.
   */
  void replace(Map<K, V> replacement);

  /**
   * Changes the value for a key.
   *
   * @param key   The key.
   * @param value The new value.
   * @return The previous value. Null if there was none.
   */
  V set(K key, V value);
}
