/*
 * Maps a reaction button's tag to a fixed emoji string and hands it, together with the tapped
 * view, to the menu's callback. The listener keeps no other state and leaves what the reaction
 * does to the callback.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function2;

/**
 * Click on one of the quick reactions of the message context menu: hands the tapped view and the
 * reaction's emoji to the menu's reaction callback (tags 0 heart, 1 thumbs up, 2 laugh, 3 fire,
 * 4 surprise, in the order of the menu).
 */
public final class ReactionClickListener implements View.OnClickListener {
    public final byte kind;
    public final Function2 callback;

    public ReactionClickListener(Function2 callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        String emoji;
        switch (this.kind) {
            case 0:
                emoji = "\u2764\ufe0f";
                break;
            case 1:
                emoji = "\ud83d\udc4d";
                break;
            case 2:
                emoji = "\ud83d\ude02";
                break;
            case 3:
                emoji = "\ud83d\udd25";
                break;
            // Tag 4 and any value outside 0 to 3 fall through to this last emoji, so an unknown
            // tag still sends a reaction rather than nothing.
            default:
                emoji = "\ud83d\ude2e";
                break;
        }
        // The callback is a raw Function2, so its result is ignored and the argument types are not
        // checked at compile time.
        this.callback.invoke(view, emoji);
    }
}
