package unnamed;

import android.content.DialogInterface;

/**
 * A tap on a row of a plain list dialog; kind 5 is the sound audition list, where the row index
 * picks the sound key to play (always, even with sound effects turned off).
 */
public final class ArrayItemClickListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final String[] keys;
    public final SoundEffectsManager soundManager;

    public ArrayItemClickListener(String[] keys, SoundEffectsManager soundManager, byte b) {
        this.kind = b;
        this.keys = keys;
        this.soundManager = soundManager;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        soundManager.playSound(keys[which], true);
    }
}
