/*
 * Tests the two base loaders. A map loader must fill the cache its resolveCache returns and hand
 * that same cache to each listener. A single-value loader must fill its resolved cache.
 */
package com.zalvono.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class CacheLoaderTest {
  @Test
  void loadFillsTheResolvedCacheAndTellsEveryListener() {
    List<Cache<String, Integer>> told = new ArrayList<>();
    // The same method reference is passed twice as two listeners, so two entries in told show that
    // both were called.
    BaseCacheLoader<String, Integer> loader = new BaseCacheLoader<>(List.of(told::add, told::add)) {
      @Override
      protected void internalLoad(Cache<String, Integer> cache) {
        cache.set("a", 1);
      }

      @Override
      protected Cache<String, Integer> resolveCache() {
        return new SimpleCache<>();
      }
    };

    loader.load();
    assertEquals(2, told.size());
    // resolveCache builds a new cache on every call, so assertSame expects both listeners to
    // receive the one cache that was loaded.
    assertSame(told.get(0), told.get(1));
    assertEquals(1, told.get(0).get("a"));
  }

  @Test
  void singleValueLoadFillsTheResolvedCache() {
    SimpleSingleValueCache<String> target = new SimpleSingleValueCache<>();
    new BaseSingleValueCacheLoader<String>() {
      @Override
      protected void internalLoad(SingleValueCache<String> cache) {
        cache.set("loaded");
      }

      @Override
      protected SingleValueCache<String> resolveCache() {
        return target;
      }
    }.load();

    assertEquals("loaded", target.get());
  }
}
