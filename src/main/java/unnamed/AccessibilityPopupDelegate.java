/*
 * Marks the host view's accessibility node as able to open a popup, on top of the default node
 * setup.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityPopupDelegate extends View.AccessibilityDelegate {

	@Override
	public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(host, info);
		info.setCanOpenPopup(true);
	}

}
