/*
 * Generates 64-byte keystream blocks from a nonce and a block counter and XORs them over a buffer.
 * Subclasses supply the nonce length and how the nonce and counter fill the initial 16-word state.
 * encryptBytes checks the nonce, then calls keystreamBlock once per 64-byte block with a rising
 * counter. The class also declares abstract title, subtitle, menu and custom-view members for
 * subclasses.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;

public abstract class ChaCha20Cipher {
    /**
     * When true the block counter starts at 1 instead of 0, so the first block uses counter 1.
     */
    public boolean initialCounterOne;
    public Object parts;

    public abstract int getNonceLength();

    public abstract int[] createInitialState(int[] nonce, int counter);

    public ByteBuffer keystreamBlock(int i, byte[] bArr) {
        int[] state = createInitialState(ChaCha20Core.toIntArray(bArr), i);
        int[] iArr = (int[]) state.clone();
        ChaCha20Core.doubleRound(iArr);
        // Adds the mixed copy back onto the unmixed state word by word; int addition wraps modulo
        // 2^32.
        for (int i2 = 0; i2 < state.length; i2++) {
            state[i2] = state[i2] + iArr[i2];
        }
        ByteBuffer byteBufferOrder = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        // Writes through the int view leave the byte buffer's position at 0, so the returned block
        // reads from its first byte; the state must hold at least 16 words.
        byteBufferOrder.asIntBuffer().put(state, 0, 16);
        return byteBufferOrder;
    }

    public void encryptBytes(byte[] bArr, ByteBuffer byteBuffer, ByteBuffer byteBuffer2) throws GeneralSecurityException {
        if (bArr.length != getNonceLength()) {
            throw new GeneralSecurityException("The nonce length (in bytes) must be " + getNonceLength());
        }
        int iRemaining = byteBuffer2.remaining();
        // For 130 remaining bytes, i is 2: blocks 0 and 1 cover 64 bytes each and block 2 covers
        // 2; an exact multiple of 64 ends with a zero-length last block.
        int i = iRemaining / 64;
        for (int i2 = 0; i2 < i + 1; i2++) {
            ByteBuffer byteBufferKeystreamBlock = keystreamBlock((this.initialCounterOne ? 1 : 0) + i2, bArr);
            // The last block only covers the remaining partial bytes
            if (i2 == i) {
                ByteArrays.xor(byteBuffer, byteBuffer2, byteBufferKeystreamBlock, iRemaining % 64);
            } else {
                ByteArrays.xor(byteBuffer, byteBuffer2, byteBufferKeystreamBlock, 64);
            }
        }
    }

    public abstract void setTitleText(CharSequence charSequence);

    public abstract void setCustomView(View view);

    public abstract void setSubtitleRes(int i);

    public abstract void setHomeEnabled(boolean z);

    public abstract void setTitleRes(int i);

    public abstract void setSubtitleText(CharSequence charSequence);

    public abstract void invalidateMenu();

    public abstract CharSequence getSubtitle();

    public abstract boolean isShowing();

    public abstract MenuInflater getMenuInflater();

    public abstract View getCustomView();

    public abstract ActionMenu getMenu();

    public abstract CharSequence getTitle();

    public abstract void reset();
}
