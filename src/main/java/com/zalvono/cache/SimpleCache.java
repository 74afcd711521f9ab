/*
 * Holds key-value pairs in a HashMap behind a read-write lock: lookups and snapshot copies share
 * the read lock, while set and replace take the exclusive write lock for one try-with-resources
 * block.
 */
package com.zalvono.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SimpleCache<K, V> implements Cache<K, V> {

  protected final Map<K, V> cache = new HashMap<>();

  protected final CloseableReentrantReadWriteLock lock = new CloseableReentrantReadWriteLock();

  @Override
  public boolean contains(K key) {
    try (CloseableReentrantReadWriteLock.CloseableLock ignored = lock.openRead()) {
      return cache.containsKey(key);
    }
  }

  @Override
  public V get(K key) {
    try (CloseableReentrantReadWriteLock.CloseableLock ignored = lock.openRead()) {
      return cache.get(key);
    }
  }

  @Override
  public List<V> getAll() {
    try (CloseableReentrantReadWriteLock.CloseableLock ignored = lock.openRead()) {
      // Copying under the read lock gives callers a snapshot that later writes cannot change.
      return new ArrayList<>(this.cache.values());
    }
  }

  @Override
  public Set<K> getAllKeys() {
    try (CloseableReentrantReadWriteLock.CloseableLock ignored = lock.openRead()) {
      return new HashSet<>(this.cache.keySet());
    }
  }

  @Override
  public void replace(Map<K, V> replacement) {
    try (CloseableReentrantReadWriteLock.CloseableLock ignored = lock.openWrite()) {
      // Clear and putAll share one write lock, so no reader sees a half-replaced map.
      this.cache.clear();
      this.cache.putAll(replacement);
    }
  }

  @Override
  public V set(K key, V value) {
    try (CloseableReentrantReadWriteLock.CloseableLock ignored = lock.openWrite()) {
      // Returns the previous value, or null when the key was absent or mapped to null.
      return this.cache.put(key, value);
    }
  }
}
