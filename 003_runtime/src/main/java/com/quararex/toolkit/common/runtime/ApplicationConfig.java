/*
 * Sets the contract for the config object that Application initializes at the end of setUp.
 */
package com.quararex.toolkit.common.runtime;

public interface ApplicationConfig{
	public static final String PROJECT_MAINCLASS = "project.mainClass";
	void init();
}
