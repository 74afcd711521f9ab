package com.zalvono.cache;

import java.util.List;

public abstract class BaseCacheLoader<K, V> implements CacheLoader {
  private final List<CacheListener<K, V>> listeners;

  /**
   * Construct helper class that notifies cache listeners after each load.
   *
   * @param listeners The listeners to notify when a cache loads.
   */
  protected BaseCacheLoader(List<CacheListener<K, V>> listeners) {
    this.listeners = listeners;
  }

  @Override
  public void load() {
    // The cache is resolved once per load, so the listeners are notified with the same instance
    // that was just filled.
    Cache<K, V> cache = resolveCache();
    internalLoad(cache);

    // notify listeners
    for (CacheListener<K, V> listener : listeners) {
      listener.onCacheLoad(cache);
    }
  }

  /**
   * Internal load implementation.
   *
   * @param cache The cache to load.
   */
  protected abstract void internalLoad(Cache<K, V> cache);

  /**
   * @return The cache to load.
   */
  protected abstract Cache<K, V> resolveCache();
}
