/*
 * Enum of client platforms, each with a byte code from 0 to 3 that getCode returns as an int.
 */
package unnamed;

public enum PlatformType implements CodeProvider {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final byte code;

    PlatformType(int value) {
        this.code = (byte) value;
    }

    @Override // unnamed.CodeProvider
    public final int getCode() {
        return this.code;
    }
}
