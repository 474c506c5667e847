/*
 * Reads booleans for Gson from whatever token the server sends and writes them back as plain JSON
 * booleans or null. read peeks the token and maps it through WhenMappings to one of four branches.
 * Every path consumes exactly one value, so the reader stays aligned for the next field.
 */
package com.melroza.gc365.api;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import kotlin.text.StringsKt;

/**
 * Lenient Gson TypeAdapter that accepts Boolean fields sent by the server as
 * Boolean, Number (non-zero is true), or String ("1"/"true" are true).
 *
 * Registered in ApiClient's GsonBuilder so every model benefits automatically.
 */
public final class SafeBooleanTypeAdapter extends TypeAdapter {
    @Override
    public Boolean read(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        int mapped;
        if (token == null) {
            mapped = -1;
        } else {
            // A token whose slot was never filled maps to 0 and falls through to the skipValue
            // branch.
            mapped = WhenMappings.$EnumSwitchMapping$0[token.ordinal()];
        }
        boolean result = true;
        if (mapped != 1) {
            if (mapped != 2) {
                if (mapped != 3) {
                    if (mapped != 4) {
                        // Arrays, objects and any other unmapped token are skipped whole and read
                        // as false.
                        reader.skipValue();
                    } else {
                        // JSON null yields false rather than null, so even boxed fields never
                        // receive null from this adapter.
                        reader.nextNull();
                    }
                    result = false;
                } else {
                    String value = reader.nextString();
                    // Case-insensitive, so "TRUE" and "1" give true, while "yes" or "0" give
                    // false.
                    if (!StringsKt.equals(value, "1", true) && !StringsKt.equals(value, "true", true)) {
                        result = false;
                    }
                }
            } else if (reader.nextInt() == 0) {
                result = false;
            }
        } else {
            result = reader.nextBoolean();
        }
        return result;
    }

    public void write(JsonWriter writer, Boolean value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.value(value);
    }

    /**
     * The raw TypeAdapter's write takes Object; casting and delegating means a non-Boolean value
     * throws ClassCastException.
     */
    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        write(writer, (Boolean) value);
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Indexed by JsonToken ordinal; each filled slot picks a read branch: 1 nextBoolean, 2
            // nextInt, 3 nextString, 4 nextNull.
            int[] mapping = new int[JsonToken.values().length];
            try {
                mapping[7] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[6] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[5] = 3;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[8] = 4;
            } catch (NoSuchFieldError ignored) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
