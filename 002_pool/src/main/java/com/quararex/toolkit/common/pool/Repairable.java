package com.quararex.toolkit.common.pool;

/**
 * Resources can have the ability of self-repair
 */
public interface Repairable {

    public abstract boolean validate();

    public abstract void reset();
}
