/*
 * Collects HTTP header name/value pairs in one flat list and builds a Headers from them. add
 * validates through ByteArrays, addLenient checks only the name's characters, and addUnchecked
 * appends directly.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Builds headers for HTTP requests.
 */
public final class HeadersBuilder {

    /**
     * Each name sits at an even index with its value at the next odd index, and removeAll relies
     * on that pairing.
     */
    public final ArrayList<String> namesAndValues = new ArrayList<>(20);

    public final void add(String str, String str2) {
        str.getClass();
        str2.getClass();
        ByteArrays.checkName(str);
        ByteArrays.checkValue(str2, str);
        addUnchecked(str, str2);
    }

    public final void addUnchecked(String str, String str2) {
        str.getClass();
        str2.getClass();
        ArrayList<String> arrayList = this.namesAndValues;
        arrayList.add(str);
        arrayList.add(StringUtils.trim(str2).toString());
    }

    public final void addLenient(String str, String str2) {
        str.getClass();
        str2.getClass();
        if (str.length() <= 0) {
            Logger3.fail("name is empty");
            return;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char cCharAt = str.charAt(i);
            // Only characters from '!' through '~' pass, so a space, control character or
            // non-ASCII character rejects the whole header without adding it.
            if ('!' > cCharAt || cCharAt >= 127) {
                Logger3.error(Util2.format("Unexpected char %#04x at %d in header name: %s", (int) cCharAt, i, str));
                return;
            }
        }
        addUnchecked(str, str2);
    }

    public final Headers build() {
        ArrayList<String> arrayList = this.namesAndValues;
        Object[] array = arrayList.toArray(new String[0]);
        return new Headers((String[]) array);
    }

    public final void removeAll(String str) {
        int size = 0;
        while (true) {
            ArrayList<String> arrayList = this.namesAndValues;
            if (size >= arrayList.size()) {
                return;
            }
            // Example: removeAll("a") on [A, 1, B, 2] drops the pair at 0, and size -= 2 cancels
            // the step, so index 0 (now B) is checked next.
            if (str.equalsIgnoreCase(arrayList.get(size))) {
                arrayList.remove(size);
                arrayList.remove(size);
                size -= 2;
            }
            size += 2;
        }
    }
}
