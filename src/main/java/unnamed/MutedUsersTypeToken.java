/*
 * Captures the generic type, a List of MutedUser subtypes, for Gson deserialization.
 */
package unnamed;

import com.melroza.gc365.api.MutedUser;

import java.util.List;

public final class MutedUsersTypeToken extends com.google.gson.reflect.TypeToken<List<? extends MutedUser>> {
}
