/*
 * Immutable value holding a token, its expiry timestamp and a response code, with value equality,
 * hashing and a readable form. newBuilder supplies a builder whose expiry starts at 0.
 */
package unnamed;

public final class TokenResult{
  public final String token;
  public final long tokenExpirationTimestamp;
  /**
   * 0 stands for no code and is compared and hashed as absent. When printed, 1, 2 and 3 show as
   * OK, BAD_CONFIG and AUTH_ERROR, and any other value shows as null.
   */
  public final int responseCode;

  public TokenResult(String token, long tokenExpirationTimestamp, int responseCode) {
    this.token = token;
    this.tokenExpirationTimestamp = tokenExpirationTimestamp;
    this.responseCode = responseCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TokenResult) {
      TokenResult that = (TokenResult) o;
      return ((this.token == null) ? (that.token == null)
              : this.token.equals(that.token))
          && (this.tokenExpirationTimestamp == that.tokenExpirationTimestamp)
          && ((this.responseCode == 0) ? (that.responseCode == 0)
              : ObjectHelpers.enumEquals(this.responseCode, that.responseCode));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field is folded in by multiplying by 1000003 and XORing the field's hash. A null token
    // or a zero code adds 0, and the long timestamp is reduced to an int by XORing its two 32-bit
    // halves.
    h$ *= 1000003;
    h$ ^= (token == null) ? 0 : this.token.hashCode();
    h$ *= 1000003;
    h$ ^= (int) ((tokenExpirationTimestamp >>> 32) ^ tokenExpirationTimestamp);
    h$ *= 1000003;
    h$ ^= (responseCode == 0) ? 0 : ObjectHelpers.enumHash(this.responseCode);
    return h$;
  }

  @Override
  public String toString() {
    return "TokenResult{"
        + "token=" + token
        + ", "
        + "tokenExpirationTimestamp=" + tokenExpirationTimestamp
        + ", "
        + "responseCode=" + (responseCode == 1 ? "OK"
        : (responseCode == 2 ? "BAD_CONFIG"
        : (responseCode == 3 ? "AUTH_ERROR"
        : "null"
      )))
      + "}";
  }

  public static TokenResultBuilder newBuilder() {
    TokenResultBuilder builder = new TokenResultBuilder();
    // Only the expiry gets a starting value here; the other fields keep the builder's defaults.
    builder.tokenExpirationTimestamp = 0L;
    return builder;
  }


}
