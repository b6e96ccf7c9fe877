/*
 * Fixes the shared symmetric base class to DES, forwarding the given key string unchanged.
 */
package com.quararex.toolkit.common.security;

public class DESEncrypt extends BaseSymmetricEncrypt {

    public DESEncrypt(String privateKey) throws Exception {
        super(SymmetricEncrypt.SymmetricAlgorithm.DES, privateKey);
    }

}
