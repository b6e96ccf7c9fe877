/*
 * Lists command values; Serializable is already implied for every enum.
 */
package com.quararex.toolkit.common.runtime;

import java.io.Serializable;

public enum Command implements Serializable{
	SHUTDOWN,OK,PING,PONG;
}
