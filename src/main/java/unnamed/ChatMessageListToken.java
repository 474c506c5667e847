/*
 * Subclasses Gson's TypeToken to capture List<? extends ChatMessage> for generic deserialization.
 */
package unnamed;

import com.melroza.gc365.api.ChatMessage;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public final class ChatMessageListToken extends TypeToken<List<? extends ChatMessage>> {
}
