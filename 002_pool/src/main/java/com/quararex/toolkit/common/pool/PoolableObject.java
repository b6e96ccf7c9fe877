package com.quararex.toolkit.common.pool;

/**
 * Indicate that objects can be pooled by {@code ObjectPool}
 */
public interface PoolableObject<T> {
	
    /**
     * The factory wrapper sets this when an object is made and clears it to null when it is
     * destroyed.
     */
    public void setObjectPool(ObjectPool<T> pool);
    
    /**
     * Returns null once the wrapper has destroyed the object.
     */
    public ObjectPool<T>  getObjectPool();

    /**
     * Set object state to be active
     */
    public void setActive(boolean active);
    
    /**
     * Used by ObjectPool to judge whether return an object
     */
    public boolean isRemovedFromPool();
    
    public boolean isActive();
}
