/*
 * Wraps a client-supplied factory and passes each lifecycle call on to it, while keeping the
 * pool-related state of each pooled object in step. Objects made here are linked to the pool they
 * serve, marked active on activation and inactive on passivation, and unlinked on destroy. Every
 * pooled object must implement PoolableObject, or the casts throw ClassCastException.
 */
package com.quararex.toolkit.common.pool;

/**
 * To wrap client supplied {@code PoolableObjectFactory}, implement following
 * requirements:
 * <li> {@link ObjectPool} can not be returned now after it has been destroyed.
 */
public class PoolableObjectFactoryWapper<T> implements PoolableObjectFactory<T> {
    
    private PoolableObjectFactory<T> factory;
    private ObjectPool<T> pool;

    public PoolableObjectFactoryWapper (ObjectPool<T> pool, PoolableObjectFactory<T> factory) {
        this.factory = factory;
        this.pool = pool;
    }

    @Override
    public void activateObject(T obj) throws Exception {
        @SuppressWarnings("unchecked")
		PoolableObject<T> object = (PoolableObject<T>)obj;
        // The flag is set before delegating, so it stays true even if the client's activation
        // throws.
        object.setActive(true);
        factory.activateObject(obj);
    }

    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void destroyObject(T obj) throws Exception {
        PoolableObject object = (PoolableObject)obj;
        if (object.getObjectPool() != null) {
            // Clearing the link means a destroyed object no longer refers to its pool.
            object.setObjectPool(null);
        }
        factory.destroyObject(obj);
    }

    @Override
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public T  makeObject() throws Exception {
        T object = factory.makeObject();
        ((PoolableObject)object).setObjectPool(pool);
        return object;
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void passivateObject(T obj) throws Exception {
        PoolableObject object = (PoolableObject)obj;
        // As with activation, the flag changes before the client's passivation runs.
        object.setActive(false);
        factory.passivateObject(obj);
    }

    @Override
    public boolean validateObject(T obj) {
        return factory.validateObject(obj);
    }
}
