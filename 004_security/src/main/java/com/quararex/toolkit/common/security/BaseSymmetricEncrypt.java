/*
 * Encrypts and decrypts byte arrays with a SymmetricAlgorithm. The constructor builds the key once
 * from the key string, and each call then creates a Cipher from the algorithm name plus
 * CIPHER_MODE_PADDING. Any failure surfaces as an EncryptException that names the direction.
 */
package com.quararex.toolkit.common.security;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Symmetric encryption over the JCE, with the key built once from a string.
 */
public abstract class BaseSymmetricEncrypt implements SymmetricEncrypt {

    private final SymmetricAlgorithm algorithm;

    private final Key key;

    protected BaseSymmetricEncrypt(SymmetricAlgorithm algorithm, String privateKey) throws Exception {
        this.algorithm = algorithm;
        this.key = generateKey(privateKey);
    }

    @Override
    public Key generateKey(String privateKey) throws Exception {
        byte[] bytes = privateKey.getBytes(StandardCharsets.UTF_8);
        // DES uses the first 8 bytes of the key. Every other algorithm gets a DESede spec, which
        // needs 24 bytes. A shorter string throws InvalidKeyException here, and so from the
        // constructor.
        KeySpec spec = algorithm == SymmetricAlgorithm.DES ? new DESKeySpec(bytes) : new DESedeKeySpec(bytes);
        return SecretKeyFactory.getInstance(algorithm.name()).generateSecret(spec);
    }

    @Override
    public byte[] encrypt(byte[] content) throws EncryptException {
        return run(Cipher.ENCRYPT_MODE, content);
    }

    @Override
    public byte[] decrypt(byte[] content) throws EncryptException {
        return run(Cipher.DECRYPT_MODE, content);
    }

    private byte[] run(int mode, byte[] content) {
        try {
            // A new Cipher is made per call, because a Cipher instance holds state and is not
            // thread-safe.
            Cipher cipher = Cipher.getInstance(algorithm.name() + CIPHER_MODE_PADDING);
            cipher.init(mode, key);
            return cipher.doFinal(content);
        } catch (Exception e) {
            throw new EncryptException(algorithm + (mode == Cipher.ENCRYPT_MODE ? " encrypt" : " decrypt") + " failed", e);
        }
    }
}
