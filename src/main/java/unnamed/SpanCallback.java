/*
 * Kotlin function that flips a string key's membership in the static
 * MarkdownFormatter.revealedKeys set, then calls the stored no-argument callback. Both kinds run
 * the same steps and return Unit.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpanCallback implements Function1 {
	public final byte kind;
	public final Function0 callback;

	public SpanCallback(Function0 callback, byte kind) {
		this.kind = kind;
		this.callback = callback;
	}

	// toggles whether the key is revealed, then notifies the callback
	@Override
	public final Object invoke(Object value) {
		Unit unit = Unit.INSTANCE;
		Function0 callback = this.callback;
		String key = (String) value;
		switch (kind) {
		case 0: {
			Set revealedKeys = MarkdownFormatter.revealedKeys;
			// The set is shared statically, so every reader sees this toggle. Calling twice with
			// the same key restores the original state.
			if (revealedKeys.contains(key)) {
				revealedKeys.remove(key);
			} else {
				revealedKeys.add(key);
			}

			callback.invoke();
			return unit;
		}
		default: {
			Set revealedKeys = MarkdownFormatter.revealedKeys;
			if (revealedKeys.contains(key)) {
				revealedKeys.remove(key);
			} else {
				revealedKeys.add(key);
			}

			callback.invoke();
			return unit;
		}
		}
	}
}
