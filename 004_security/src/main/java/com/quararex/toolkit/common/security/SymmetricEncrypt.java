package com.quararex.toolkit.common.security;

import java.security.Key;

public interface SymmetricEncrypt extends AsymmetricEncrypt {

    public static enum SymmetricAlgorithm {
        DES, DESede
    }

    static String CIPHER_MODE_PADDING = "/ECB/PKCS5Padding";

    /**
     * build the key from the given string
     */
    Key generateKey(String privateKey) throws Exception;

    /**
     * decrypt the data
     * 
     * @return byte[] decrypted data
     * @throws EncryptException
     */
    byte[] decrypt(byte[] content) throws EncryptException;
}
