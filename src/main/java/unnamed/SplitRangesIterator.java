/*
 * Splits input.text around matches from input.finder and yields an IntRange for each piece between
 * matches, plus the tail after the last match. State -1 means no range has been computed yet, 1
 * means a range is ready and 0 means exhausted. hasNext and next both compute lazily, and next
 * resets the state to -1.
 */
package unnamed;

import java.util.Iterator;

public final class SplitRangesIterator implements Iterator, Peekable {
    public int nextIndex;
    public IntRange nextRange;
    public int start;
    public int state;
    public final RegexInput input;
    public int matchCount;

    public SplitRangesIterator(RegexInput regexInput) {
        this.input = regexInput;
        this.state = -1;
        CharSequence charSequence = regexInput.text;
        this.nextIndex = MathUtils.clamp(0, 0, charSequence.length());
        this.start = this.nextIndex;
    }

    public final void computeNextRange() {
        RegexInput regexInput = this.input;
        CharSequence charSequence = regexInput.text;
        int current = this.nextIndex;
        if (current < 0) {
            this.state = 0;
            this.nextRange = null;
            return;
        }
        int limit = regexInput.limit;
        // With limit 2, the second call raises matchCount to 2 and emits the rest of the text as
        // one range, so at most limit ranges appear; a limit of 0 or less means no cap.
        if (limit > 0 && ++this.matchCount >= limit || current > charSequence.length()) {
            this.nextRange = new IntRange(this.start, charSequence.length() - 1, 1);
            this.nextIndex = -1;
        } else {
            Pair match = (Pair) regexInput.finder.invoke(charSequence, this.nextIndex);
            if (match == null) {
                this.nextRange = new IntRange(this.start, charSequence.length() - 1, 1);
                this.nextIndex = -1;
            } else {
                int matchStart = ((Number) match.first).intValue();
                int matchLength = ((Number) match.second).intValue();
                // Example: in "a,b" with a match at 1 of length 1, the first range runs from 0 up
                // to 1 and start becomes 2; the next call finds no match and emits 2..2.
                this.nextRange = MathUtils.until(this.start, matchStart);
                this.start = matchStart + matchLength;
                // An empty match must advance by one to avoid matching at the same spot again.
                this.nextIndex = this.start + (matchLength == 0 ? 1 : 0);
            }
        }
        this.state = 1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.state == -1) {
            computeNextRange();
        }
        return this.state == 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.state == -1) {
            computeNextRange();
        }
        // Any state other than 0 here is 1, since a state of -1 was just resolved above.
        if (this.state != 0) {
            IntRange intRange = this.nextRange;
            this.nextRange = null;
            this.state = -1;
            return intRange;
        }
        SplashExitConfig.throwNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
