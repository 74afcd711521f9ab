/*
 * Tests CacheBinder wiring with Guice. Loaders bound under names must be found by
 * DefaultCacheLoaderProvider. Binding two loader types to one name must make injector creation
 * fail. DefaultCacheNotifier must run the named loader and reject unknown or null names.
 */
package com.zalvono.cache.guice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.inject.AbstractModule;
import com.google.inject.CreationException;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Singleton;
import com.zalvono.cache.CacheLoader;
import com.zalvono.cache.CacheLoaderProvider;
import com.zalvono.cache.CacheNotifier;
import com.zalvono.cache.DefaultCacheLoaderProvider;
import com.zalvono.cache.DefaultCacheNotifier;
import java.util.Set;
import org.junit.jupiter.api.Test;

class CacheBinderTest {
  @Singleton
  static class CountingLoader implements CacheLoader {
    int loads;

    @Override
    public void load() {
      loads++;
    }
  }

  static class OtherLoader implements CacheLoader {
    @Override
    public void load() {
    }
  }

  /**
   * otherName lets a test reuse counting for the second loader to force a clash between two types
   * under one name.
   */
  private static Injector injector(String otherName) {
    return Guice.createInjector(new AbstractModule() {
      @Override
      protected void configure() {
        bind(CacheLoaderProvider.class).to(DefaultCacheLoaderProvider.class);
        bind(CacheNotifier.class).to(DefaultCacheNotifier.class);
        CacheBinder.bindCacheLoader(binder(), "counting", CountingLoader.class);
        CacheBinder.bindCacheLoader(binder(), otherName, OtherLoader.class);
      }
    });
  }

  @Test
  void providerResolvesLoadersByName() {
    CacheLoaderProvider provider = injector("other").getInstance(CacheLoaderProvider.class);
    assertEquals(Set.of("counting", "other"), provider.names());
    assertInstanceOf(OtherLoader.class, provider.get("other"));
    // An unbound name gives null from the provider rather than an exception.
    assertNull(provider.get("missing"));
  }

  @Test
  void oneNameBoundToTwoTypesFails() {
    // Guice reports the duplicate name as a CreationException while the injector is being created.
    assertThrows(CreationException.class, () -> injector("counting").getInstance(CacheNotifier.class));
  }

  @Test
  void notifierReloadsByName() {
    Injector injector = injector("other");
    CacheNotifier notifier = injector.getInstance(CacheNotifier.class);
    notifier.reload("counting");
    assertEquals(1, injector.getInstance(CountingLoader.class).loads);

    // Unlike the provider, the notifier throws for an unknown name, and its message puts the name
    // in brackets.
    RuntimeException unknown = assertThrows(RuntimeException.class, () -> notifier.reload("x"));
    assertEquals("No cache registered by name [x]", unknown.getMessage());
    // A null name is rejected with a NullPointerException.
    assertThrows(NullPointerException.class, () -> notifier.reload(null));
  }
}
