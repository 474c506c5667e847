/*
 * Sequence contract that adds drop(count) and an argumentless take().
 */
package unnamed;

import kotlin.sequences.Sequence;

public interface IterableSource extends Sequence {
    Sequence drop(int count);

    Sequence take();
}
