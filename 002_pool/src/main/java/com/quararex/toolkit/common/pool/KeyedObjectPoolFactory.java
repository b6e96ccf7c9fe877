package com.quararex.toolkit.common.pool;

/**
 * A interface defining a contract for manufacturing KeyedObjectPool.
 */
public interface KeyedObjectPoolFactory {

    /**
     * Takes no arguments, so a created pool's settings come only from the factory's own state.
     */
    public KeyedObjectPool createPool() throws IllegalStateException;
}
