/*
 * Callback for PulseViewerActivity. Kind 0 sends the given emoji through sendQuoteWithReaction.
 * Any other kind takes a Boolean multi-touch flag, stores it and pauses playback while touching.
 * On release, playback resumes only when neither a long press nor reply focus is active, so either
 * state keeps it paused.
 */
package unnamed;

import com.melroza.gc365.ui.activities.PulseViewerActivity;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PulseViewerCallback implements Function1 {

	public final PulseViewerActivity activity;
	public final byte kind;

	public PulseViewerCallback(PulseViewerActivity activity,  byte kind) {
		this.activity = activity;
		this.kind = kind;
	}
	
	@Override
	public final Object invoke(Object obj) {
		Unit unit = Unit.INSTANCE;
        switch (this.kind) {
	        case 0: {
				String emoji = (String) obj;
				emoji.getClass();
				this.activity.sendQuoteWithReaction(emoji);
				return unit;
	        }
	        default: {
				boolean isTouching = (Boolean) obj;
				this.activity.isMultiTouch = isTouching;
				if (isTouching) { 
					this.activity.pausePlayback(); 
				} else if (!this.activity.isLongPressing && !this.activity.isReplyFocused) {
				  	this.activity.resumePlayback(); 
				}
				return unit;
	        }
        }
	}

}
