/*
 * Tracks the match position in an emoji trie: reset returns to the root, and
 * hasEmojiPresentationSelector checks the emoji at the current node.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiProcessor {
    public final EmojiTrieNode root;

    public int lastCodePoint;
    public EmojiTrieNode lastNode;
    public int matchOffset;
    public EmojiTrieNode current;
    public byte state = 1;

    public EmojiProcessor(EmojiTrieNode root) {
        this.root = root;
        this.current = root;
    }

    /**
     * lastCodePoint and lastNode are left untouched.
     */
    public final void reset() {
        state = 1;
        current = root;
        matchOffset = 0;
    }

    public final boolean hasEmojiPresentationSelector() {
        BaseMapIterator iterator = current.emoji.getMetadata();
        int offset = iterator.readShort(6);
        // A nonzero metadata offset whose byte is nonzero gives true; otherwise a last code point
        // of U+FE0F (variation selector-16) also counts.
        if (offset != 0 && ((ByteBuffer) iterator.map).get(offset + iterator.nextIndex) != 0) {
            return true;
        } else if (lastCodePoint == 0xfe0f) {
            return true;
        } else {
            return false;
        }
    }
}
