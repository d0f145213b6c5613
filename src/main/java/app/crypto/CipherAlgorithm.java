/*
 * Pairs each supported cipher algorithm with the key sizes it allows.
 */
package app.crypto;

public enum CipherAlgorithm {

    AES(new int[]{128, 192, 256}),
    TripleDES(new int[]{128, 192});

    public final int[] keySizes;

    CipherAlgorithm(int[] keySize) {
        this.keySizes = keySize;
    }
}
