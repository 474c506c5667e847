/*
 * Immutable holder for one stored message as read back from the local database, pairing the server
 * JSON with the locally kept URI, status and client id.
 */
package unnamed;

/**
 * One stored message row as LocalChatDatabase.getMessages reads it: the server JSON and the local
 * upload state kept beside it.
 */
public final class MessageRow {
    public final String rawJson;
    public final String localUri;
    public final String status;
    public final String clientId;

    public MessageRow(String rawJson, String localUri, String status, String clientId) {
        this.rawJson = rawJson;
        this.localUri = localUri;
        this.status = status;
        this.clientId = clientId;
    }
}
