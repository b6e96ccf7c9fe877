package com.quararex.toolkit.common.pool;

/**
 * The worker's functionality is to process a single work.
 */
public interface Worker extends Repairable {

    public abstract boolean doWork(Object obj);

    public abstract void abandon(Object obj);

}
