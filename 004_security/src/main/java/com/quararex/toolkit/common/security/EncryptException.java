/*
 * Unchecked exception named by the encrypt and decrypt contracts, so callers need not declare or
 * catch it.
 */
package com.quararex.toolkit.common.security;

public class EncryptException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public EncryptException(String message) {
        super(message);
    }

    public EncryptException(String message, Exception e) {
        super(message, e);
    }

}
