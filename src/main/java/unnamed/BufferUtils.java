/*
 * Reads and matches bytes held in a chain of linked segments, where each segment supplies a data
 * array with start and end positions and links onward through f_2 until the chain comes back to
 * its head. rangeEquals compares a byte array with buffered bytes across segment boundaries.
 * readLine takes the text in front of a known newline position and skips the terminator. select
 * walks a flat int trie against the buffered bytes to find which of several options the buffer
 * starts with. The three methods share no state and each reads only what its arguments reach.
 */
package unnamed;

public abstract class BufferUtils {
        /**
         * Lower-case hex digits in value order, so HEX_DIGITS[n] is the digit for n in 0..15; for
         * example HEX_DIGITS[11] is 'b'.
         */
        public static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes(gr.a);

        /**
         * Returns true when bytes[1] through bytes[bytesLimit - 1] equal the buffered bytes
         * starting at pos; bytes[0] is never compared. For example, bytesLimit 3 checks bytes[1]
         * and bytes[2] against the bytes at pos and pos + 1. A bytesLimit of 1 or less returns
         * true without reading anything.
         */
        public static final boolean rangeEquals(lb2 segment, int pos, byte[] bytes, int bytesLimit) {
                int limit = segment.c;
                byte[] data = segment.a;
                int end = bytesLimit;
                int index = 1;
                while (index < end) {
                        // The hop happens before the read, so when pos equals the segment end the
                        // read moves to the next segment's start. getClass throws
                        // NullPointerException if there is no next segment.
                        if (pos == limit) {
                                segment = segment.f_2;
                                segment.getClass();
                                data = segment.a;
                                pos = segment.b;
                                limit = segment.c;
                        }
                        if (data[pos] != bytes[index]) {
                                return false;
                        }
                        pos++;
                        index++;
                }
                return true;
        }

        public static final String readLine(dm buffer, long newlineIndex) {
                long index = newlineIndex;
                int sign = (newlineIndex > 0L ? 1 : (newlineIndex == 0L ? 0 : -1));
                // A newlineIndex of 0 leaves no room for a preceding 13, so the result is a
                // zero-length line and a skip of 1. For "ab\r\n" with newlineIndex 3, crIndex is 2
                // and buffer.r(2) gives 13, so two bytes form the line and the skip of 2 passes
                // both the CR and the LF.
                if (sign > 0) {
                        long crIndex = index - 1;
                        if (buffer.r(crIndex) == 13) {
                                String line = buffer.T(crIndex, gr.a);
                                buffer.skip(2L);
                                return line;
                        }
                }
                String line2 = buffer.T(index, gr.a);
                buffer.skip(1L);
                return line2;
        }

        // Walks the option trie over the buffered segments and returns the matched option index;
        // returns -2 when the buffer ends too early and reportTruncation is set.
        public static final int select(dm buffer, su1 options, boolean reportTruncation) {
                options.getClass();
                lb2 head = buffer.c;
                // With no head segment the walk is skipped, and the result is -1, or -2 when
                // reportTruncation is set.
                if (head != null) {
                        byte[] data = head.a;
                        int pos = head.b;
                        int limit = head.c;
                        // Each node is laid out as step, then an option index (-1 for none). A
                        // negative step is followed by -step literal bytes and one next value. A
                        // positive step is followed by step candidate bytes and then step next
                        // values.
                        int[] trie = options.d;
                        lb2 segment = head;
                        // Holds the last option index met on the path so far; it is returned when
                        // the input stops following the trie.
                        int bestMatch = -1;
                        int triePos = 0;
                        navigate:
                        while (true) {
                                int optionPos = triePos + 1;
                                int step = trie[triePos];
                                triePos += 2;
                                // An option index on a node means the bytes consumed so far
                                // already form that option, so a longer path that fails later
                                // still returns it.
                                int optionIndex = trie[optionPos];
                                if (optionIndex != -1) {
                                        bestMatch = optionIndex;
                                }
                                // segment is null once the input has wrapped back to head, so a
                                // node reached after every byte is used leads to the truncation
                                // result.
                                if (segment == null) {
                                        break;
                                }
                                int nextPos;
                                int next;
                                if (step < 0) {
                                        int scanEnd = step * -1 + triePos;
                                        while (true) {
                                                nextPos = pos + 1;
                                                int value = data[pos] & 0xff;
                                                int nextTriePos = triePos + 1;
                                                if (value != trie[triePos]) {
                                                        return bestMatch;
                                                }
                                                boolean scanComplete = nextTriePos == scanEnd;
                                                // At a segment end the next segment is loaded.
                                                // Coming back to head means the input is used up,
                                                // which counts as truncation unless this was the
                                                // scan's last byte.
                                                if (nextPos == limit) {
                                                        segment.getClass();
                                                        segment = segment.f_2;
                                                        segment.getClass();
                                                        nextPos = segment.b;
                                                        data = segment.a;
                                                        limit = segment.c;
                                                        if (segment == head) {
                                                                if (!scanComplete) {
                                                                        break navigate;
                                                                }
                                                                segment = null;
                                                        }
                                                }
                                                // After the last literal byte, the single next value
                                                // sits right after the scanned bytes.
                                                if (scanComplete) {
                                                        next = trie[nextTriePos];
                                                        break;
                                                }
                                                pos = nextPos;
                                                triePos = nextTriePos;
                                        }
                                } else {
                                        // Positive step: the current byte is searched for among
                                        // the candidates, and no match ends the walk with
                                        // bestMatch.
                                        nextPos = pos + 1;
                                        int value = data[pos] & 0xff;
                                        int selectEnd = triePos + step;
                                        while (true) {
                                                if (triePos == selectEnd) {
                                                        return bestMatch;
                                                }
                                                if (value == trie[triePos]) {
                                                        // The next value sits step entries after the
                                                        // matching candidate. With step 3 and a match at the
                                                        // second candidate, next is trie[triePos + 3] from
                                                        // that candidate's position.
                                                        next = trie[triePos + step];
                                                        if (nextPos == limit) {
                                                                segment = segment.f_2;
                                                                segment.getClass();
                                                                nextPos = segment.b;
                                                                data = segment.a;
                                                                limit = segment.c;
                                                                if (segment == head) {
                                                                        segment = null;
                                                                }
                                                        }
                                                        break;
                                                }
                                                triePos++;
                                        }
                                }
                                // A non-negative next is a final option index. A negative next is
                                // the negated trie position of the following node, so -12
                                // continues at position 12 with the next byte.
                                if (next >= 0) {
                                        return next;
                                }
                                triePos = -next;
                                pos = nextPos;
                        }
                        // Reached when input ran out before a final next value. -2 tells the
                        // caller that more bytes could still change the match; otherwise the best
                        // prefix found is returned.
                        if (reportTruncation) {
                                return -2;
                        }
                        return bestMatch;
                }
                if (!reportTruncation) {
                        return -1;
                }
                return -2;
        }
}
