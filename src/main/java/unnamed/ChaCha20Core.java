/*
 * Provides the ChaCha mixing steps on a 16-word int state. quarterRound changes four chosen words
 * in place, and doubleRound applies column and diagonal quarter rounds ten times. toIntArray reads
 * bytes as little-endian words, which is how the four constant words are built.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public abstract class ChaCha20Core {
    public static final int[] constants = toIntArray(new byte[]{101, 120, 112, 97, 110, 100, 32, 51, 50, 45, 98, 121, 116, 101, 32, 107});

    public static void quarterRound(int a, int b, int c, int d, int[] state) {
        // Java masks a negative shift count to its low five bits, so t >>> -16 equals t >>> 16 and
        // each pair forms a left rotation; the amounts are 16, 12, 8 and 7.
        int t = (state[a] += state[b]) ^ state[d];
        state[d] = (t << 16) | (t >>> -16);
        t = state[b] ^ (state[c] += state[d]);
        state[b] = (t << 12) | (t >>> -12);
        t = state[d] ^ (state[a] += state[b]);
        state[d] = (t << 8) | (t >>> -8);
        t = state[b] ^ (state[c] += state[d]);
        state[b] = (t << 7) | (t >>> -7);
    }

    public static void doubleRound(int[] state) {
        // Ten passes of four column rounds and four diagonal rounds give 20 rounds in all; the
        // state changes in place and the input is not added back.
        for (int i = 0; i < 10; i++) {
            ChaCha20Core.quarterRound(0, 4, 8, 12, state);
            ChaCha20Core.quarterRound(1, 5, 9, 13, state);
            ChaCha20Core.quarterRound(2, 6, 10, 14, state);
            ChaCha20Core.quarterRound(3, 7, 11, 15, state);
            ChaCha20Core.quarterRound(0, 5, 10, 15, state);
            ChaCha20Core.quarterRound(1, 6, 11, 12, state);
            ChaCha20Core.quarterRound(2, 7, 8, 13, state);
            ChaCha20Core.quarterRound(3, 4, 9, 14, state);
        }
    }

    public static int[] toIntArray(byte[] bytes) {
        // The buffer yields length/4 words, so 16 bytes give 4 ints and any 1 to 3 trailing bytes
        // are dropped.
        IntBuffer asIntBuffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();
        int[] words = new int[asIntBuffer.remaining()];
        asIntBuffer.get(words);
        return words;
    }
}
