/*
 * Registers key managers, wrappers, serializers, parsers and key creators with global registries
 * when the class loads. The static block checks its single factory entry for a duplicate primitive
 * class, then calls registerPrimitives. That method registers the primary set every time and adds
 * the secondary key type only when FIPS-only mode is off.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class PrimitiveRegistrar {
    // Builds the factory map once on class load, then registers everything.
    static {
        FactoryEntry[] factories = {new FactoryEntry(RegisteredPrimitive.class, (byte) 8)};
        HashMap map = new HashMap<>();
        FactoryEntry factory = factories[0];
        boolean containsKey = map.containsKey(factory.primitiveClass);
        Class primitiveClass = factory.primitiveClass;
        if (!containsKey) {
            map.put(primitiveClass, factory);
            Class firstPrimitiveClass = factories[0].primitiveClass;
            Collections.unmodifiableMap(map);
            int configNameField = RegistryConfigMessage.CONFIG_NAME_FIELD_NUMBER;
            // A GeneralSecurityException here becomes ExceptionInInitializerError, so the class
            // fails to load and later uses of it see NoClassDefFoundError.
            try {
                registerPrimitives();
            } catch (GeneralSecurityException e) {
                throw new ExceptionInInitializerError(e);
            }
        } else {
            Failures.fail(ClassNames.appendName(primitiveClass,
                    new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        }
    }

    /**
     * Both wrappers are registered before any key manager, and each manager's serializers, parsers
     * and key creator are registered after it.
     */
    public static void registerPrimitives() throws GeneralSecurityException {
        KeyManagerRegistry.registerWrapper(PrimaryWrapper.instance);
        KeyManagerRegistry.registerWrapper(SecondaryWrapper.instance);
        KeyManagerRegistry.registerKeyManager(new KeyManagerImpl(), true);
        ParametersSerializer serializer = PrimarySerializations.parametersSerializer;
        SerializationRegistry registry = SerializationRegistry.global;
        registry.registerParametersSerializer(PrimarySerializations.parametersSerializer);
        registry.registerParametersParser(PrimarySerializations.parametersParser);
        registry.registerKeySerializer(PrimarySerializations.keySerializer);
        registry.registerKeyParser(PrimarySerializations.keyParser);
        KeyCreationRegistry creationRegistry = KeyCreationRegistry.global;
        creationRegistry.registerKeyCreator(KeyManagerImpl.primaryKeyCreator);
        // In FIPS-only mode the method returns after the primary registrations, so the secondary
        // key type and its serialization are never added.
        if (FipsMode.isFipsOnly()) {
            return;
        }
        FactoryEntry[] factories = {new FactoryEntry(RegisteredPrimitive.class, (byte) 0)};
        KeyManagerRegistry.registerKeyManager(new KeyManagerImpl(SecondaryKeyType.class, factories, (byte) 0), true);
        registry.registerParametersSerializer(SecondarySerializations.parametersSerializer);
        registry.registerParametersParser(SecondarySerializations.parametersParser);
        registry.registerKeySerializer(SecondarySerializations.keySerializer);
        registry.registerKeyParser(SecondarySerializations.keyParser);
        creationRegistry.registerKeyCreator(KeyManagerImpl.secondaryKeyCreator);
    }
}
