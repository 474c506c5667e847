package unnamed;

/**
 * Where call audio plays: the earpiece, the loudspeaker, or an external device (Bluetooth or a
 * wired headset) when one is connected.
 */
public enum AudioRoute {
    EARPIECE,
    SPEAKER,
    BLUETOOTH,
    WIRED_HEADSET
}
