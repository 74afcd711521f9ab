package com.zalvono.cache;

import java.util.Set;

/**
 * Providers access to all cache loaders by name.
 */
public interface CacheLoaderProvider {
  /**
   * Retrieves a cache loader by name.
   *
   * @param loaderName the name of the loader.
   * @return The loader, if it can be resolved. Null if not found.
   */
  CacheLoader get(String loaderName);

  /**
   * Retrieves all loader names.
   *
   * @return The names.
   */
  Set<String> names();
}
