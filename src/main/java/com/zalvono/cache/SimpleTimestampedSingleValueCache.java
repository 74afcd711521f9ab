/*
 * Holds one value and its last-modified time behind a read-write lock, so readers can run
 * concurrently while update replaces both fields under the exclusive write lock.
 */
package com.zalvono.cache;

import java.time.ZonedDateTime;

public class SimpleTimestampedSingleValueCache<V> implements TimestampedSingleValueCache<V> {
  protected final CloseableReentrantReadWriteLock lock;

  protected ZonedDateTime lastModified;

  protected V value;

  public SimpleTimestampedSingleValueCache() {
    this.lock = new CloseableReentrantReadWriteLock();
  }

  @Override
  public V get() {
    try (CloseableReentrantReadWriteLock.CloseableLock ignored = lock.openRead()) {
      return value;
    }
  }

  @Override
  public ZonedDateTime lastModified() {
    try (CloseableReentrantReadWriteLock.CloseableLock ignored = lock.openRead()) {
      return lastModified;
    }
  }

  @Override
  public void update(V newValue, ZonedDateTime lastModified) {
    // The write lock blocks both reads until the value and the timestamp have each been replaced.
    try (CloseableReentrantReadWriteLock.CloseableLock ignored = lock.openWrite()) {
      this.value = newValue;
      this.lastModified = lastModified;
    }
  }
}
