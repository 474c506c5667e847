/*
 * Read-only iterator with two modes chosen by the constructor. Kind 0 produces a generated
 * sequence: the first value comes from the source's initial function, and each later value comes
 * from applying SequenceStepFunction to the previous one, until a step returns null. Kind 1 yields
 * the underlying iterator's elements from startIndex inclusive to endIndex exclusive, and skips
 * the leading elements lazily on the first hasNext or next. Removal is rejected in both modes.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyIterator implements Iterator, Peekable {
    public final byte kind;
    public final Stream source;
    // kind 0: -2 before the first value, -1 after a value was taken, 0 when exhausted, 1 when a value is ready.
    // kind 1: position in the underlying iterator.
    public int index;
    /**
     * In kind 0 this holds the last computed value, which seeds the next step. In kind 1 it holds
     * the underlying iterator.
     */
    public Object nextValue;


    public ReadOnlyIterator(WrappedIterable wrappedIterable) {
        kind = 0;
        this.source = wrappedIterable;
        // Starting at -2 makes the first computeNext call the initial function instead of stepping
        // from a previous value.
        index = -2;
    }

    public ReadOnlyIterator(SubSequence subSequence) {
        kind = 1;
        this.source = subSequence;
        // The index starts at the default of 0, meaning no elements have been skipped yet.
        nextValue = subSequence.source.iterator();
    }

    /**
     * Stores the new value and sets index to 1 when it is non-null or 0 when it is null. Once a
     * step returns null, the sequence is finished, and later hasNext calls no longer compute
     * because the index is no longer negative.
     */
    public void computeNext() {
        int index = this.index;
        Object nextFunction;

        if (index == -2) {
            {
                nextFunction = ((UnitAction) ((WrappedIterable) this.source).source).invoke();
            }
        } else {
            {
                SequenceStepFunction nextFunction2 = SequenceStepFunction.INSTANCE;
                Object invoked = this.nextValue;
                invoked.getClass();
                nextFunction = nextFunction2.invoke(invoked);
            }
        }
        this.nextValue = nextFunction;
        this.index = (nextFunction == null) ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        return switch (kind) {
            case 0 -> {
                // A value is computed only when none is pending, so repeated hasNext calls do not
                // advance the sequence.
                if (index < 0) {
                    computeNext();
                }

                yield index == 1;
            }
            default -> {
                var stream = (SubSequence) source;
                Iterator iterator = (Iterator) nextValue;
                // Elements are skipped up to startIndex. With startIndex 2 and endIndex 5 over a,
                // b, c, d, e, f, the loop discards a and b, leaves index at 2, and then hasNext
                // stays true for c, d and e until index reaches 5.
                while (index < stream.startIndex && iterator.hasNext()) {
                    iterator.next();
                    ++index;
                }

                yield index < stream.endIndex && iterator.hasNext();
            }
        };
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0 -> {

                if (index < 0) {
                    computeNext();
                }
                Object val;
                if (index != 0) {
                    val = nextValue;
                    val.getClass();
                    // Setting -1 marks the value as taken, so the next hasNext or next call steps
                    // forward from it.
                    index = -1;
                } else {
                    SplashExitConfig.throwNoSuchElement();
                    val = null;
                }
                return val;
            }
            default -> {

                var sequence = (SubSequence) source;
                Iterator iterator = (Iterator) nextValue;
                while (index < sequence.startIndex && iterator.hasNext()) {
                    iterator.next();
                    ++index;
                }
                Object val;
                int idx = index;
                // Only endIndex is checked here, so the underlying iterator must still have an
                // element whenever index is below endIndex.
                if (idx < sequence.endIndex) {
                    index = ++idx;
                    val = iterator.next();
                } else {
                    SplashExitConfig.throwNoSuchElement();
                    val = null;
                }
                return val;
            }
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0 -> throw new UnsupportedOperationException("Operation is not supported for read-only collection");

            default -> throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
