package com.quararex.toolkit.common.pool;

/**
 * An interface defining methods for manufacturing pooled objects for use by an
 * ObjectPool.
 */
public interface PoolableObjectFactory<T> {

    /**
     * Create an instance that can be served by the pool.
     */
    public T makeObject() throws Exception;

    /**
     * Destroy an instance no longer needed by the pool.
     */
    public void destroyObject(T obj) throws Exception;

    /**
     * Ensures that the instance is safe to be returned by the pool.
     */
    public boolean validateObject(T obj);

    /**
     * Reinitialize an instance to be returned by the pool.
     */
    public void activateObject(T obj) throws Exception;

    /**
     * Uninitialize an instance to be returned to the pool.
     */
    public void passivateObject(T  obj) throws Exception;
}
