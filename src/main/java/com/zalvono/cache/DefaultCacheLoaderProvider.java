package com.zalvono.cache;

import com.google.inject.Inject;
import com.google.inject.Injector;

import java.util.Map;
import java.util.Set;

/**
 * Real cache loader provider.
 */
public class DefaultCacheLoaderProvider implements CacheLoaderProvider {
  private final Injector injector;

  private final Map<String, Class<? extends CacheLoader>> loaderTypes;

  /**
   * Icache loader provider constructor. The map will be of loader names to types which will be instantiated using the
   * injector.
   *
   * @param injector    The injector.
   * @param loaderTypes Cache loader types.
   */
  @Inject
  public DefaultCacheLoaderProvider(Injector injector, Map<String, Class<? extends CacheLoader>> loaderTypes) {
    this.injector = injector;
    this.loaderTypes = loaderTypes;
  }

  @Override
  public CacheLoader get(String loaderName) {
    Class<? extends CacheLoader> loaderType = loaderTypes.get(loaderName);
    if (loaderType == null) {
      return null;
    }

    // Each call asks the injector for an instance, so a loader type that is not bound as a
    // singleton yields a new instance every time.
    return injector.getInstance(loaderType);
  }

  @Override
  public Set<String> names() {
    // The key set is returned directly, so it is backed by the injected map.
    return loaderTypes.keySet();
  }
}
