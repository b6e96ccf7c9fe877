/*
 * Declares a marker interface with no members.
 */
package com.quararex.toolkit.common.runtime;

public interface Reporter {

}
