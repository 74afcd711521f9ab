/*
 * Wires two caches and their loaders with Guice, then fills them from command-line arguments. Each
 * name=value argument becomes a price, and the number of distinct names is stored as a count. main
 * creates the caches itself and binds those exact instances, so the loaders write into the objects
 * that main later reads. Loaders are registered under names, and the notifier runs one by name.
 * Prices are reloaded before count because CountLoader counts the keys of the prices cache.
 */
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Inject;
import com.google.inject.TypeLiteral;
import com.zalvono.cache.BaseCacheLoader;
import com.zalvono.cache.BaseSingleValueCacheLoader;
import com.zalvono.cache.Cache;
import com.zalvono.cache.CacheLoaderProvider;
import com.zalvono.cache.CacheNotifier;
import com.zalvono.cache.DefaultCacheLoaderProvider;
import com.zalvono.cache.DefaultCacheNotifier;
import com.zalvono.cache.SimpleCache;
import com.zalvono.cache.SimpleSingleValueCache;
import com.zalvono.cache.SingleValueCache;
import com.zalvono.cache.guice.CacheBinder;
import java.util.List;
import java.util.TreeSet;

/**
 * Loads name=value arguments into a cache of prices and their count into a single-value cache.
 */
public class CacheExample {
  public static void main(String[] args) {
    SimpleCache<String, Double> prices = new SimpleCache<>();
    SimpleSingleValueCache<Integer> count = new SimpleSingleValueCache<>();
    CacheNotifier notifier = Guice.createInjector(new AbstractModule() {
      @Override
      protected void configure() {
        // Binding the array lets Guice pass the arguments to PriceLoader's constructor.
        bind(String[].class).toInstance(args);
        // A TypeLiteral is needed to bind a generic type such as SimpleCache<String, Double>,
        // because a plain class literal loses the type arguments.
        bind(new TypeLiteral<SimpleCache<String, Double>>() {
        }).toInstance(prices);
        bind(new TypeLiteral<SimpleSingleValueCache<Integer>>() {
        }).toInstance(count);
        bind(CacheLoaderProvider.class).to(DefaultCacheLoaderProvider.class);
        bind(CacheNotifier.class).to(DefaultCacheNotifier.class);
        // The string is the name that notifier.reload looks up.
        CacheBinder.bindCacheLoader(binder(), "prices", PriceLoader.class);
        CacheBinder.bindCacheLoader(binder(), "count", CountLoader.class);
      }
    }).getInstance(CacheNotifier.class);

    notifier.reload("prices");
    notifier.reload("count");
    // Copying the keys into a TreeSet prints the names in sorted order, so arguments b=2 a=1 print
    // a first.
    for (String name : new TreeSet<>(prices.getAllKeys())) {
      System.out.println(name + " = " + prices.get(name));
    }
    System.out.println("count = " + count.get());
    try {
      // No loader is bound under stock, so this reload throws and its message is printed instead.
      notifier.reload("stock");
    } catch (RuntimeException e) {
      System.out.println(e.getMessage());
    }
  }

  public static class PriceLoader extends BaseCacheLoader<String, Double> {
    private final String[] args;

    private final SimpleCache<String, Double> prices;

    @Inject
    public PriceLoader(String[] args, SimpleCache<String, Double> prices) {
      // The listener prints the sorted keys after each load of the prices cache.
      super(List.of(cache -> System.out.println("loaded " + new TreeSet<>(cache.getAllKeys()))));
      this.args = args;
      this.prices = prices;
    }

    @Override
    protected void internalLoad(Cache<String, Double> cache) {
      for (String arg : args) {
        // Splitting into at most two parts keeps any later '=' in the value: x=1=2 gives key x and
        // value 1=2, which Double.valueOf cannot parse. Every argument needs an '=' so that
        // pair[1] exists.
        String[] pair = arg.split("=", 2);
        // A repeated name overwrites the earlier price, so a=1 a=3 leaves a = 3.0.
        cache.set(pair[0], Double.valueOf(pair[1]));
      }
    }

    @Override
    protected Cache<String, Double> resolveCache() {
      return prices;
    }
  }

  public static class CountLoader extends BaseSingleValueCacheLoader<Integer> {
    private final SimpleCache<String, Double> prices;

    private final SimpleSingleValueCache<Integer> count;

    @Inject
    public CountLoader(SimpleCache<String, Double> prices, SimpleSingleValueCache<Integer> count) {
      this.prices = prices;
      this.count = count;
    }

    @Override
    protected void internalLoad(SingleValueCache<Integer> cache) {
      // Counts distinct names: arguments a=1 b=2 a=3 give 2.
      cache.set(prices.getAllKeys().size());
    }

    @Override
    protected SingleValueCache<Integer> resolveCache() {
      return count;
    }
  }
}
