package com.quararex.toolkit.common.pool;

/**
 * A pool of objects of type T, made by an {@link ObjectPoolFactory}.
 */
public interface ObjectPool<T> {
}
