/*
 * Sets the contract for a component that can be shut down and reports an integer priority.
 */
package com.quararex.toolkit.common.runtime;

public interface Shutdowner {

	public int getPriority();
	void shutdown();
	
}
