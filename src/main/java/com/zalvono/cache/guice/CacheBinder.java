package com.zalvono.cache.guice;

import com.google.inject.Binder;
import com.google.inject.TypeLiteral;
import com.google.inject.multibindings.MapBinder;
import com.zalvono.cache.CacheLoader;

/**
 * Binds cache to Guice.
 */
public class CacheBinder {
  /**
   * Binds a single cache loader.
   *
   * @param binder     The Guice binder.
   * @param cacheName  The name of the cache.
   * @param loaderType The class that loads the cache.
   */
  public static void bindCacheLoader(Binder binder, String cacheName, Class<? extends CacheLoader> loaderType) {
    // Every call adds to the same String-to-class map, which DefaultCacheLoaderProvider receives
    // as its loaderTypes.
    MapBinder<String, Class<? extends CacheLoader>> mapBinder = MapBinder.newMapBinder(binder, new TypeLiteral<String>() {
    }, new TypeLiteral<Class<? extends CacheLoader>>() {
    });
    // Guice multibindings reject a repeated cacheName by default, so each name should be bound
    // only once.
    mapBinder.addBinding(cacheName).toInstance(loaderType);
  }
}
