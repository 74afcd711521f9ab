package com.zalvono.cache;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Read-write lock whose locks can be held with try-with-resources.
 */
public class CloseableReentrantReadWriteLock extends ReentrantReadWriteLock {
  /**
   * A held lock that close releases.
   */
  public interface CloseableLock extends AutoCloseable {
    /**
     * Declared without checked exceptions so try-with-resources needs no catch block.
     */
    @Override
    void close();
  }

  /**
   * Takes the read lock.
   *
   * @return The held read lock.
   */
  public CloseableLock openRead() {
    readLock().lock();
    // The lock is already held when this returns; each returned handle must be closed exactly
    // once.
    return readLock()::unlock;
  }

  /**
   * Takes the write lock.
   *
   * @return The held write lock.
   */
  public CloseableLock openWrite() {
    writeLock().lock();
    return writeLock()::unlock;
  }
}
