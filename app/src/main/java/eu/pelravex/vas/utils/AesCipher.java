/*
 * AES in CBC mode with PKCS7 padding. The constructor builds one cipher for each direction from
 * the same key and IV, and encrypt and decrypt each process a whole message in a single doFinal
 * call. Keys come either as raw bytes or from an AesKeys pair.
 */
package eu.pelravex.vas.utils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    public static final byte[] DEFAULT_KEY = new byte[16];
    public static final byte[] DEFAULT_IV = new byte[16];
    private Cipher encryptCipher;
    private Cipher decryptCipher;

    public AesCipher(AesKeys keys) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        this(keys.getKey(), keys.getIv());
    }

    /**
     * The IV must be 16 bytes and the key a valid AES length, or the init calls throw; both
     * ciphers are ready as soon as the constructor returns.
     */
    public AesCipher(byte[] key, byte[] iv) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        this.encryptCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        this.decryptCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        this.encryptCipher.init(1, secretKeySpec, ivParameterSpec);
        this.decryptCipher.init(2, secretKeySpec, ivParameterSpec);
    }

    /**
     * doFinal resets the cipher to its initialised state, so every call encrypts a separate
     * message from the same IV. The cipher objects are shared, so calls from several threads need
     * outside locking.
     */
    public byte[] encrypt(byte[] input) throws BadPaddingException, IllegalBlockSizeException {
        return this.encryptCipher.doFinal(input);
    }

    /**
     * Input must be a whole number of 16-byte blocks with valid padding under this key, or doFinal
     * throws.
     */
    public byte[] decrypt(byte[] input) throws BadPaddingException, IllegalBlockSizeException {
        return this.decryptCipher.doFinal(input);
    }
}
