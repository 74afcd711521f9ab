package com.zalvono.cache;

/**
 * Unlike BaseCacheLoader, this loader has no listeners, so nothing is notified after a load.
 */
public abstract class BaseSingleValueCacheLoader<V> implements CacheLoader {
  @Override
  public void load() {
    internalLoad(resolveCache());
  }

  /**
   * Internal load implementation.
   *
   * @param cache The cache to load.
   */
  protected abstract void internalLoad(SingleValueCache<V> cache);

  /**
   * @return The cache to load.
   */
  protected abstract SingleValueCache<V> resolveCache();
}
