/*
 * Gson type token carrying List<? extends ChatMessage>, so deserialization keeps the element type.
 */
package unnamed;

import com.melroza.gc365.api.ChatMessage;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public final class ChatMessageListType extends TypeToken<List<? extends ChatMessage>> {
}
