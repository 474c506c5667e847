/*
 * Immutable value holding permessage-deflate settings: whether the extension is on, optional
 * window-bit sizes for each side, the two no-context-takeover flags, and whether unrecognized
 * values were seen. equals, hashCode and toString cover all six fields, so instances with the same
 * settings compare equal and hash alike.
 */
package unnamed;

public final class WebSocketExtensions {

    public final boolean perMessageDeflate;

    /**
     * Nullable; null takes part in equality and hashes as 0, as does serverMaxWindowBits.
     */
    public final Integer clientMaxWindowBits;

    public final boolean clientNoContextTakeover;

    public final Integer serverMaxWindowBits;

    public final boolean serverNoContextTakeover;

    public final boolean unknownValues;

    public WebSocketExtensions(boolean perMessageDeflate, Integer clientMaxWindowBits, boolean clientNoContextTakeover, Integer serverMaxWindowBits, boolean serverNoContextTakeover, boolean unknownValues) {
        this.perMessageDeflate = perMessageDeflate;
        this.clientMaxWindowBits = clientMaxWindowBits;
        this.clientNoContextTakeover = clientNoContextTakeover;
        this.serverMaxWindowBits = serverMaxWindowBits;
        this.serverNoContextTakeover = serverNoContextTakeover;
        this.unknownValues = unknownValues;

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WebSocketExtensions)) {
            return false;
        }
        WebSocketExtensions webSocketExtensions = (WebSocketExtensions) other;
        if (perMessageDeflate != webSocketExtensions.perMessageDeflate) return false;
        // Booleans are compared with !=, while the nullable Integer fields go through
        // Intrinsics.b.
        if (!Intrinsics.b(clientMaxWindowBits, webSocketExtensions.clientMaxWindowBits)) return false;
        if (clientNoContextTakeover != webSocketExtensions.clientNoContextTakeover) return false;
        if (!Intrinsics.b(serverMaxWindowBits, webSocketExtensions.serverMaxWindowBits)) return false;
        if (serverNoContextTakeover != webSocketExtensions.serverNoContextTakeover) return false;
        return unknownValues == webSocketExtensions.unknownValues;
    }

    @Override
    public final int hashCode() {
        // Each boolean becomes 0 or 1, and the ternaries leave that 0 or 1 unchanged.
        int perMessageDeflateHash = this.perMessageDeflate ? 1 : 0;
        // Example: perMessageDeflate true, clientMaxWindowBits 15, and the rest false or null:
        // 1*31 = 31, +15 = 46, 46*31 = 1426, 1426*31 = 44206, 44206*31 = 1370386, 1370386*31 =
        // 42481966, adding 0 at each later step.
        int hash = (perMessageDeflateHash != 0 ? 1 : perMessageDeflateHash) * 31;

        Integer clientMaxWindowBits = this.clientMaxWindowBits;
        hash = (hash + (clientMaxWindowBits == null ? 0 : clientMaxWindowBits.hashCode()));

        hash = (hash * 31);
        int clientNoContextHash = this.clientNoContextTakeover ? 1 : 0;
        hash = (hash + (clientNoContextHash != 0 ? 1 : clientNoContextHash));

        hash = (hash * 31);
        Integer serverMaxWindowBits = this.serverMaxWindowBits;
        hash = (hash + (serverMaxWindowBits != null ? serverMaxWindowBits.hashCode() : 0));

        // Overflow wraps as int arithmetic does, so the result stays deterministic.
        hash = (hash * 31);
        int serverNoContextHash = this.serverNoContextTakeover ? 1 : 0;
        hash = (hash + (serverNoContextHash != 0 ? 1 : serverNoContextHash));

        hash = (hash * 31);
        int unknownValuesHash = this.unknownValues ? 1 : 0;
        hash = (hash + (unknownValuesHash != 0 ? 1 : unknownValuesHash));

        return hash;
    }

    @Override
    public final String toString() {
        // A null window size prints as "null".
        return "WebSocketExtensions(perMessageDeflate=" + this.perMessageDeflate + ", clientMaxWindowBits=" + this.clientMaxWindowBits + ", clientNoContextTakeover=" + this.clientNoContextTakeover + ", serverMaxWindowBits=" + this.serverMaxWindowBits + ", serverNoContextTakeover=" + this.serverNoContextTakeover + ", unknownValues=" + this.unknownValues + ")";
    }

}
