/*
 * LinkedHashMap with String keys whose value type and size cap depend on mode. Mode 0 holds Bitmap
 * values and keeps at most 30 entries; any other mode holds Long values and keeps at most 50. Each
 * lookup or removal first checks the argument types and returns false, null or the default when
 * they don't match, without calling the parent. Eviction goes through removeEldestEntry after an
 * insertion. With accessOrder true the dropped entry is the least recently accessed one, otherwise
 * the oldest inserted.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedLinkedMap extends LinkedHashMap {
    /**
     * Selects the value type and the cap. Only 0 is singled out, so every other value behaves the
     * same way.
     */
    public final byte mode;

    public BoundedLinkedMap(int initialCapacity, float loadFactor, boolean accessOrder, byte mode) {
        super(initialCapacity, loadFactor, accessOrder);
        this.mode = mode;
    }

    @Override
    public final boolean containsKey(Object key) {
        // Both branches test only that the key is a String, so the mode makes no difference to the
        // result.
        byte currentMode = this.mode;
        switch (currentMode) {
            case 0:
                return key instanceof String ? super.containsKey((String) key) : false;
            default:
                return key instanceof String ? super.containsKey((String) key) : false;
        }
    }

    @Override
    public final boolean containsValue(Object value) {
        byte currentMode = this.mode;
        switch (currentMode) {
            case 0:
                // A value of the other mode's type yields false without searching the map.
                return value instanceof Bitmap ? super.containsValue((Bitmap) value) : false;
            default:
                return value instanceof Long ? super.containsValue((Long) value) : false;
        }
    }

    @Override
    public final Object get(Object key) {
        byte currentMode = this.mode;
        switch (currentMode) {
            case 0:
                return key instanceof String ? (Bitmap) super.get((String) key) : null;
            default:
                return key instanceof String ? (Long) super.get((String) key) : null;
        }
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // Non-String keys return defaultValue directly. The default is cast to the mode's value
        // type before the parent call, so a default of the wrong type throws ClassCastException
        // even when the key is present.
        byte currentMode = this.mode;
        switch (currentMode) {
            case 0:
                return key instanceof String ? (Bitmap) super.getOrDefault((String) key, (Bitmap) defaultValue) : defaultValue;
            default:
                return key instanceof String ? (Long) super.getOrDefault((String) key, (Long) defaultValue) : defaultValue;
        }
    }

    @Override
    public final boolean remove(Object key, Object value) {
        byte currentMode = this.mode;
        switch (currentMode) {
            case 0:
                return key instanceof String && value instanceof Bitmap ? super.remove((String) key, (Bitmap) value) : false;
            default:
                return key instanceof String && value instanceof Long ? super.remove((String) key, (Long) value) : false;
        }
    }

    /**
     * LinkedHashMap calls this after an insertion, and returning true drops the eldest entry. For
     * example, in mode 0 the 31st entry makes size 31 > 30, so the eldest is removed and size
     * returns to 30.
     */
    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        byte currentMode = this.mode;
        switch (currentMode) {
            case 0:
                return super.size() > 30;
            default:
                return super.size() > 50;
        }
    }

    @Override
    public final Object remove(Object key) {
        // Unlike the two-argument remove, only the key type is checked here. The previous value is
        // cast to the mode's value type.
        byte currentMode = this.mode;
        switch (currentMode) {
            case 0:
                return key instanceof String ? (Bitmap) super.remove((String) key) : null;
            default:
                return key instanceof String ? (Long) super.remove((String) key) : null;
        }
    }
}
