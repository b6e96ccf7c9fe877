package com.quararex.toolkit.common.pool;

/**
 * A pool of objects held by key, made by a {@link KeyedObjectPoolFactory}.
 */
public interface KeyedObjectPool {
}
