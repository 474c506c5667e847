/*
 * Factory that reports AeadCipher as both primitive class and input class and builds an AeadImpl
 * from a given key. One shared instance and a logger are held statically.
 */
package unnamed;

import java.util.logging.Logger;

public final class ProtoFactory implements PrimitiveFactory {

    public static final Logger logger = Logger.getLogger(ProtoFactory.class.getName());

    public static final ProtoFactory instance = new ProtoFactory();

    @Override
    public Class getPrimitiveClass() {
        return AeadCipher.class;
    }

    @Override
    public Class getInputPrimitiveClass() {
        return AeadCipher.class;
    }

    @Override
    public Object createPrimitive(ConnectivityHolder key) {
        return new AeadImpl(key);
    }
}
