/*
 * Lets an object run its setup step, which may throw InitialisationException.
 */
package com.quararex.toolkit.common.bean.util;

public interface Initialisable {

	/**
	 * 进行初始化操作
	 * @throws InitialisationException
	 */
	public void init() throws InitialisationException;

}
