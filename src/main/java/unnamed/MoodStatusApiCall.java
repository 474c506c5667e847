package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launch block of the mood sheet's server calls. Tag 3 sends the new status, emoji and colour in
 * the background after the sheet has saved them locally (failures are only logged).
 */
public final class MoodStatusApiCall implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ChatRepository repository;
    public final String status;
    public final String emoji;
    public final String color;
    public final byte tag;

    public MoodStatusApiCall(ChatRepository repository, String status, String emoji, String color, Continuation continuation, byte tag) {
        this.repository = repository;
        this.status = status;
        this.emoji = emoji;
        this.color = color;
        this.tag = tag;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        switch (this.tag) {
            case 3:
                return MoodStatusApiCallKt.updateMoodStatusInBackground(this.repository, this.status, this.emoji, this.color, continuation);
            default:
                throw new IllegalStateException("Unknown mood status call " + this.tag);
        }
    }
}
