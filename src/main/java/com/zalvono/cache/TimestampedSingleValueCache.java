package com.zalvono.cache;

import java.time.ZonedDateTime;

/**
 * Specialized ache for a single value that also tracks modification times.
 */
public interface TimestampedSingleValueCache<V> {
  /**
   * @return The cache's value.
   */
  V get();

  /**
   * @return The date the value was last modified.
   */
  ZonedDateTime lastModified();

  /**
   * Updates the cache's value and last modified timestamp.
   *
   * @param value        The new value.
   * @param lastModified The new last modified datetime.
   */
  void update(V value, ZonedDateTime lastModified);
}
