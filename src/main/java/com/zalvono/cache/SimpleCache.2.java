package com.zalvono.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SimpleCache<K, V> implements Cache<K, V> {
  protected final Map<K, V> cache;

  protected final CloseableReentrantReadWriteLock lock;

  public SimpleCache() {
    this.cache = new HashMap<>();
    this.lock = new CloseableReentrantReadWriteLock();
  }

  @Override
  public boolean contains(K id) {
    // Also true for a key mapped to null, whereas get returns null for both cases.
    try (CloseableReentrantReadWriteLock.CloseableLock ignored = lock.openRead()) {
      return cache.containsKey(id);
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
      // The copy is taken under the read lock, so callers can iterate it without holding the lock
      // and later writes do not affect it.
      return new ArrayList<>(cache.values());
    }
  }

  @Override
  public Set<K> getAllKeys() {
    try (CloseableReentrantReadWriteLock.CloseableLock ignored = lock.openRead()) {
      return new HashSet<>(cache.keySet());
    }
  }

  @Override
  public void replace(Map<K, V> newCache) {
    try (CloseableReentrantReadWriteLock.CloseableLock ignored = lock.openWrite()) {
      // Clear and putAll run under one write lock, so readers see either the old contents or the
      // complete new ones, never an empty or partial map.
      cache.clear();
      cache.putAll(newCache);
    }
  }

  @Override
  public V set(K key, V value) {
    try (CloseableReentrantReadWriteLock.CloseableLock ignored = lock.openWrite()) {
      // Returns the previous value for the key, or null if there was none.
      return cache.put(key, value);
    }
  }
}
