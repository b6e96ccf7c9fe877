/*
 * Round-trips text through DESEncrypt and checks its two failure paths: bad input at decrypt time,
 * and a too-short key at construction.
 */
package com.quararex.toolkit.common.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.util.Arrays;

import org.junit.Test;

public class DESEncryptTest {

    private final byte[] text = "hello toolkit".getBytes(StandardCharsets.UTF_8);

    @Test
    public void decryptGivesTheTextBack() throws Exception {
        DESEncrypt des = new DESEncrypt("secret-key");
        byte[] encrypted = des.encrypt(text);
        assertFalse(Arrays.equals(text, encrypted));
        assertArrayEquals(text, des.decrypt(encrypted));
    }

    @Test(expected = EncryptException.class)
    public void decryptingNoCiphertextThrows() throws Exception {
        // Raw text is not ciphertext, so doFinal fails and run wraps the error in an
        // EncryptException.
        new DESEncrypt("secret-key").decrypt(text);
    }

    @Test(expected = InvalidKeyException.class)
    public void keyShorterThanEightBytesFailsInConstructor() throws Exception {
        // "short" is 5 bytes, under the 8 bytes a DES key needs.
        new DESEncrypt("short");
    }
}
