/*
 * Derives a 16-byte AES key and IV from one string; both are computed the same way from the same
 * input.
 */
package eu.pelravex.vas.utils;

public class AesKeys {
    private byte[] key;
    private byte[] iv;

    public AesKeys(String initialization) {
        this.key = this.toKeyBytes(initialization);
        this.iv = this.toKeyBytes(initialization);
    }

    /**
     * A string shorter than 16 characters gets a fixed 16-character suffix before the first 16
     * characters are taken, so "abc" keeps its 3 characters plus 13 of the suffix. Longer strings
     * are cut to 16. getBytes uses the platform default charset.
     */
    private byte[] toKeyBytes(String initialization) {
        if (initialization.length() != 16 && initialization.length() < 16) {
            initialization = initialization + "asdfghjklzxcvbnm";
        }

        return initialization.substring(0, 16).getBytes();
    }

    public byte[] getIv() {
        return this.iv;
    }

    public byte[] getKey() {
        return this.key;
    }
}
