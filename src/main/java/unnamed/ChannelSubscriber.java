/*
 * Final channel type that hands its parameters to ChannelBase and adds nothing of its own.
 */
package unnamed;

public final class ChannelSubscriber extends ChannelBase {
    public ChannelSubscriber(ChannelParams params) {
        super(params);
    }
}
