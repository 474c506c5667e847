/*
 * Three assistant states, each holding the byte value given to its constructor.
 */
package unnamed;

public enum AssistantState {
    IDLE(0),
    LISTENING(1),
    THINKING(2);

    public static final AssistantStateConverter CONVERTER = new AssistantStateConverter();
    public final byte value;

    AssistantState(int i) {
        this.value = (byte) i;
    }
}
