package com.quararex.toolkit.common.pool;

/**
 * A interface defining a contract for manufacturing ObjectPool.
 */
public interface ObjectPoolFactory<T> {

    /**
     * Takes no arguments, so a created pool's settings come only from the factory's own state.
     */
    public ObjectPool<T> createPool() throws IllegalStateException;
}
