/*
 * Checks SimpleCache's map behaviour, that its getters return copies, and that its lock is
 * released. Also checks that the timestamped single-value cache starts empty and stores its value
 * and time together.
 */
package com.zalvono.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.ZonedDateTime;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

class CacheTest {
  @Test
  void simpleCacheKeepsEntriesAndReleasesItsLock() {
    SimpleCache<String, Integer> cache = new SimpleCache<>();
    assertFalse(cache.contains("a"));
    // The lock field is reachable from the same package; a read count of zero after contains shows
    // the read lock was released.
    assertEquals(0, cache.lock.getReadLockCount());
    assertNull(cache.set("a", 1));
    // set returns the previous value: null for a new key, then 1 when 1 is replaced by 2.
    assertEquals(1, cache.set("a", 2));
    cache.set("none", null);
    // A key mapped to null still counts as present, while get cannot tell it apart from a missing
    // key.
    assertTrue(cache.contains("none"));
    assertNull(cache.get("none"));

    List<Integer> values = cache.getAll();
    Set<String> keys = cache.getAllKeys();
    // Adding b after taking keys and values checks that they are copies: keys stay {a, none} and
    // values hold 2 and null.
    cache.set("b", 3);
    assertEquals(Set.of("a", "none"), keys);
    assertEquals(2, values.size());
    assertTrue(values.contains(2) && values.contains(null));

    // replace drops a, none and b rather than just adding c.
    cache.replace(Map.of("c", 4));
    assertEquals(Set.of("c"), cache.getAllKeys());
    assertEquals(List.of(4), cache.getAll());
    assertFalse(cache.lock.isWriteLocked());
  }

  @Test
  void timestampedCacheUpdatesValueAndTime() {
    SimpleTimestampedSingleValueCache<String> cache = new SimpleTimestampedSingleValueCache<>();
    assertNull(cache.get());
    assertNull(cache.lastModified());

    ZonedDateTime time = ZonedDateTime.now();
    cache.update("v", time);
    assertEquals("v", cache.get());
    assertEquals(time, cache.lastModified());
  }
}
