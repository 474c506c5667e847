/*
 * Singleton RegistryBase subclass built with RegistryKey.DEFAULT and a count of zero. Both
 * accessors return the inherited map field.
 */
package unnamed;

import java.util.Map;

public final class EmptyPulseRegistry extends RegistryBase {
    public static final EmptyPulseRegistry INSTANCE = new EmptyPulseRegistry(RegistryKey.DEFAULT, 0);

    @Override
    public final Map asMap() {
        return map;
    }

    @Override
    public final RegistryMap getRegistry() {
        return map;
    }

    public EmptyPulseRegistry(RegistryKey key, int count) {
        super(key, count);
    }
}
