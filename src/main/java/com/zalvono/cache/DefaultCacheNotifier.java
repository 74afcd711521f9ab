/*
 * Reloads a named cache on demand: the provider resolves the name to a loader, whose load then
 * refreshes that cache.
 */
package com.zalvono.cache;

import com.google.inject.Inject;

import java.util.Objects;

public class DefaultCacheNotifier implements CacheNotifier {
  private final CacheLoaderProvider provider;

  @Inject
  public DefaultCacheNotifier(CacheLoaderProvider provider) {
    this.provider = provider;
  }

  @Override
  public void reload(String cacheName) {
    Objects.requireNonNull(cacheName);

    CacheLoader loader = provider.get(cacheName);
    // An unregistered name raises an exception rather than being skipped silently.
    if (loader == null) {
      throw new RuntimeException("No cache registered by name [" + cacheName + "]");
    }

    loader.load();
  }
}
