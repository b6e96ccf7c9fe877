package com.quararex.toolkit.common.security;

public interface AsymmetricEncrypt {

    /**
     * Asymmetric algorithm
     */
    public static enum AsymmetricAlgorithm {
        MD5;
    }

    /**
     * encrypt data
     * 
     * @param content
     *            content to be encrypted
     * @throws EncryptException
     */
    byte[] encrypt(byte[] content) throws EncryptException;

}
