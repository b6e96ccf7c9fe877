package com.quararex.toolkit.common.pool;

/**
 * An interface defining methods for manufacturing pooled objects for use by a
 * keyed object pool.
 */
public interface KeyedPoolableObjectFactory<K, V> {

    /**
     * Create an instance that can be served by the pool.
     */
    V makeObject(K key) throws Exception;

    /**
     * Destroy an instance no longer needed by the pool.
     */
    void destroyObject(K key, V value) throws Exception;

    /**
     * Ensures that the instance is safe to be returned by the pool.
     */
    boolean validateObject(K key, V value);

    /**
     * Reinitialize an instance to be returned by the pool.
     */
    void activateObject(K key, V value) throws Exception;

    /**
     * Uninitialize an instance to be returned to the pool.
     */
    void passivateObject(K key, V value) throws Exception;
}
