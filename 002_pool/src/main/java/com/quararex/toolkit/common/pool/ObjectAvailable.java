package com.quararex.toolkit.common.pool;

/**
 * Used to indicate that an object instance can wrongly be considered as
 * normal state and used but will actually cause errors. And pools will remove
 * the object from pool and avoid returning it.
 */
public interface ObjectAvailable {
	
	/**
	 * A false result marks an instance the pool should remove rather than hand out.
	 */
	public boolean isAvailable();
}
