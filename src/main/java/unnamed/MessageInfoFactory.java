/*
 * Provider of MessageInfo for LiteMessage classes, with behaviour selected by a kind byte;
 * INSTANCE uses kind 0. For kind 0, isSupported accepts any LiteMessage subclass, and
 * messageInfoFor asks that class's default instance for its info through dynamicMethod(3). Any
 * other kind supports nothing and throws if asked for info.
 */
package unnamed;

public final class MessageInfoFactory implements MessageInfoProvider {

    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory((byte) 0);

    public final byte kind;

    public MessageInfoFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final MessageInfo messageInfoFor(Class cls) {
        switch (this.kind) {
            case 0: {
                Class<LiteMessage> messageClass = LiteMessage.class;

                boolean isMessage = messageClass.isAssignableFrom(cls);

                // Returned as null when the class is not a LiteMessage or the lookup throws; both
                // cases are logged rather than rethrown.
                MessageInfo messageInfo = null;
                if (isMessage) {
                    try {
                        LiteMessage defaultInstance = LiteMessage.defaultInstance((Class) cls.asSubclass(messageClass));

                        messageInfo = (MessageInfo) defaultInstance.dynamicMethod(3);
                    }
                    catch (Exception e) {
                        SplashExitConfig.error("Unable to get message info for ".concat(cls.getName()), e);
                    }
                }
                else {
                    Logger3.error("Unsupported message type: ".concat(cls.getName()));
                }
                return messageInfo;
            }
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class cls) {
        switch (this.kind) {
            case 0:
                return LiteMessage.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }
}
