package unnamed;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

/**
 * Confirms a pending request when a dialog button is clicked; kind records which constructor ran
 * and so how target must be cast.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
	
	public final byte kind;
	public final Object target;
	
	public DialogConfirmListener(ImageRequestState imageRequestState) {
		this.kind = 0;
		// Held weakly, so the listener does not keep the state alive; if it has been collected by
		// click time, onClick does nothing.
		this.target = new WeakReference<>(imageRequestState);
	}
	public DialogConfirmListener(DialogPresenter presenter) {
		this.kind = 1;
		this.target = presenter;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
    switch (this.kind) {
      case 0: {
        final WeakReference<ImageRequestState> ref = (WeakReference<ImageRequestState>) this.target;
        if (ref.get() != null) {
          ((ImageRequestState) ref.get()).confirm(true);
        }
        break;
      }
      default: {
        ((DialogPresenter) this.target).requestState.confirm(true);
        break;
      }
    }
	}
}
