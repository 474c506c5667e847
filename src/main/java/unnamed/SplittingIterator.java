/*
 * Lazily splits a character sequence at each character the splitter's separator predicate accepts,
 * and yields every piece as a String, empty pieces included. hasNext computes at most one piece
 * ahead into nextValue and records its progress in state; next hands that piece out and resets
 * state, so the following hasNext scans again from offset. For example, "a,b," yields "a", "b" and
 * then "".
 */
package unnamed;

import java.util.Iterator;

public final class SplittingIterator implements Iterator {
    /**
     * Piece computed by hasNext and held until next() returns it; cleared afterwards so the string
     * is not kept.
     */
    public String nextValue;
    public final StringSplitter splitter;
    /**
     * 1 when nextValue is ready, 2 when the next piece must still be computed, 3 once input is
     * exhausted, 4 while a computation is running.
     */
    public int state;
    /**
     * Index where the next scan starts; -1 means the last piece has already been produced.
     */
    public int offset;
    public int limit;
    public final CharSequence toSplit;

    public SplittingIterator(StringSplitter splitter, SplitStrategy strategy, CharSequence toSplit) {
        this.splitter = splitter;
        state = 2;
        offset = 0;
        limit = Integer.MAX_VALUE;
        this.toSplit = toSplit;
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        // State 4 is set before a piece is computed and replaced only when the computation
        // completes, so if computing throws, every later call reaches throwIllegalState.
        if (state != 4) {
            // Ordinal 0 returns true for a value that is already ready, ordinal 2 returns false
            // after exhaustion, and any other ordinal computes the next piece.
            int ordinal = StringFormatter3.toState(state);
            if (ordinal != 0) {
                if (ordinal != 2) {
                    this.state = 4;
                    int start = this.offset;
                    String next;
                    while (true) {
                        int end = this.offset;
                        if (end == -1) {
                            this.state = 3;
                            next = null;
                            break;
                        }
                        CharPredicate separator = (CharPredicate) splitter.separatorMatcher;
                        CharSequence toSplit = this.toSplit;
                        int length = toSplit.length();
                        // offset can equal length after a trailing separator; that still passes
                        // and produces one final empty piece.
                        IndexChecks.checkPositionIndex(end, length);
                        // Find the next separator at or after the current offset
                        while (true) {
                            if (end >= length) {
                                end = -1;
                                break;
                            }
                            if (separator.matches(toSplit.charAt(end))) {
                                break;
                            }
                            end++;
                        }
                        int nextOffset;
                        if (end == -1) {
                            end = toSplit.length();
                            this.offset = -1;
                            nextOffset = -1;
                        } else {
                            nextOffset = end + 1;
                            this.offset = nextOffset;
                        }
                        // A separator right at the start gives an empty piece: skip past it
                        if (nextOffset == start) {
                            nextOffset++;
                            this.offset = nextOffset;
                            if (nextOffset > toSplit.length()) {
                                this.offset = -1;
                            }
                            continue;
                        }
                        if (start < end) {
                            toSplit.charAt(start);
                        }
                        if (end > start) {
                            toSplit.charAt(end - 1);
                        }
                        int limit = this.limit;
                        // At limit 1 the whole rest of the input becomes this piece; starting from
                        // Integer.MAX_VALUE, that takes over two billion earlier pieces.
                        if (limit == 1) {
                            end = toSplit.length();
                            this.offset = -1;
                            if (end > start) {
                                toSplit.charAt(end - 1);
                            }
                        } else {
                            this.limit = limit - 1;
                        }
                        next = toSplit.subSequence(start, end).toString();
                        break;
                    }
                    nextValue = next;
                    // State 3 is set only by the offset -1 check above, in which case next is null
                    // and false is returned.
                    if (this.state != 3) {
                        this.state = 1;
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }
        UsageHandler2.throwIllegalState();
        return false;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Resetting to 2 makes the following hasNext compute a fresh piece instead of
            // reporting this one again.
            state = 2;
            String next = this.nextValue;
            this.nextValue = null;
            return next;
        }
        UsageHandler2.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
