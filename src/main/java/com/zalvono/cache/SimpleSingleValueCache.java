/*
 * Holds one value behind a read-write lock. get takes the shared read lock and set takes the
 * exclusive write lock, and try-with-resources releases each one even if the body throws.
 */
package com.zalvono.cache;

public class SimpleSingleValueCache<V> implements SingleValueCache<V> {
  protected final CloseableReentrantReadWriteLock lock;

  protected V value;

  public SimpleSingleValueCache() {
    this.lock = new CloseableReentrantReadWriteLock();
  }

  @Override
  public V get() {
    try (CloseableReentrantReadWriteLock.CloseableLock ignored = lock.openRead()) {
      return value;
    }
  }

  @Override
  public void set(V value) {
    try (CloseableReentrantReadWriteLock.CloseableLock ignored = lock.openWrite()) {
      this.value = value;
    }
  }
}
