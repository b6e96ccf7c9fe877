package com.quararex.toolkit.common.bean.util;

/**
 * Thrown by {@link Initialisable#init()} when the setup step fails.
 */
public class InitialisationException extends Exception {

	private static final long serialVersionUID = 1L;

	public InitialisationException(String message) {
		super(message);
	}

	public InitialisationException(String message, Exception e) {
		super(message, e);
	}

}
