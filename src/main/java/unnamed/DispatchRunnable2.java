/*
 * Runs one deferred action picked by kind, using payload, target and index as its arguments. Kind
 * 0 sets a typeface, 1 reports an error to an image request callback, 2 calls into a bottom-sheet
 * behaviour, 3 delivers an activity result and 4 delivers a failed intent-sender request. Every
 * other kind notifies a swipe once recover animations have finished, re-posting itself while they
 * have not.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Chooses the branch in run; only 0 to 4 have their own cases, and every other value takes the
     * swipe branch.
     */
    public final byte kind;
    public final Object payload;
    public final Object target;
    public final int index;

    /**
     * This constructor and the next store the same fields and differ only in argument order.
     */
    public DispatchRunnable2(Object payload, int i2, Object obj, byte b) {
        this.kind = b;
        this.payload = payload;
        this.index = i2;
        this.target = obj;
    }

    public DispatchRunnable2(final Object obj, final Object obj2, final int i2, final byte b) {
        this.kind = b;
        this.payload = obj;
        this.target = obj2;
        this.index = i2;
    }

    /**
     * Typeface form: kind 0, which passes index to setTypeface as the style.
     */
    public DispatchRunnable2(TextView textView, Typeface typeface, int i) {
        this.kind = 0;
        this.target = textView;
        this.payload = typeface;
        this.index = i;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        int i = 0;
        int indexx = this.index;
        Object payloadx = this.payload;
        Object targetx = this.target;
        switch (kind) {
            case 0:
                ((TextView) targetx).setTypeface((Typeface) payloadx, indexx);
                return;
            case 1:
                // A default loader is installed on the request when it has none, so the error
                // always reaches a callback, and that loader stays on the request for later calls.
                RequestBuilderImpl imageRequest = ((ImageHost) payloadx).request;
                ImageLoader placeholder = imageRequest.callback;
                if (placeholder == null) {
                    placeholder = new DefaultImageLoader();
                    imageRequest.callback = placeholder;
                }
                placeholder.onError(indexx, (CharSequence) targetx);
                return;
            case 2:
                ((BottomSheetBehavior) payloadx).P((View) targetx, indexx, false);
                return;
            case 3:
                ObjectWrapperForBinder request = (ObjectWrapperForBinder) targetx;
                Object key = request.output;
                final ActivityResultRegistry activityResultRegistry = (ComponentResultRegistry) payloadx;
                // A request code with no registered key drops the result.
                String str = (String) activityResultRegistry.keysByRequestCode.get(indexx);
                if (str != null) {
                    LifecycleBoundObserver lifecycleBoundObserver =
                        (LifecycleBoundObserver) activityResultRegistry.callbacksByKey.get(str);
                    if (lifecycleBoundObserver != null) {
                        ActivityResultCallback callback = lifecycleBoundObserver.callback;
                        if (callback != null) {
                            // The callback gets the result only if the key was still marked
                            // launched; removing the key makes a second delivery of the same
                            // result do nothing.
                            if (activityResultRegistry.launchedKeys.remove(str)) {
                                callback.onActivityResult(key);
                            }
                            return;
                        }
                    }
                    // With no observer or no callback, the output is stored in pendingOutputs
                    // under the key, after any entry for it in pendingResults is removed.
                    activityResultRegistry.pendingResults.remove(str);
                    activityResultRegistry.pendingOutputs.put(str, key);
                    return;
                }
                return;
            case 4:
                final ComponentResultRegistry sendIntentRequest = (ComponentResultRegistry) payloadx;
                int requestCode3 = indexx;
                // Result code 0 is RESULT_CANCELED, and the intent carries the send-intent
                // exception so the requester receives the failure as a result.
                sendIntentRequest.dispatchResult
                    (requestCode3, 0, new Intent().setAction
                    ("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra
                    ("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        (IntentSender.SendIntentException) targetx));
                return;
            default:
                ItemRecoverAnimation viewHolder = (ItemRecoverAnimation) targetx;
                androidx.recyclerview.widget.g itemView = viewHolder.holder;
                ItemTouchController animationHelper = (ItemTouchController) payloadx;
                RecyclerView recyclerView =
                    animationHelper.recyclerView;
                // Acts only while a recycler view is present with its u flag set, the recover
                // animation is not overridden and the holder still has an adapter position (-1
                // means none).
                if
                (recyclerView != null &&
                    recyclerView.u &&
                    !viewHolder.overridden &&
                    itemView.getAbsoluteAdapterPosition() != -1) {
                    androidx.recyclerview.widget.d itemAnimator = animationHelper.recyclerView.getItemAnimator();
                    // The swipe is reported only when there is no item animator or its g returns
                    // false, and every recover animation has ended.
                    if (itemAnimator == null || !itemAnimator.g()) {
                        ArrayList pendingOperations = animationHelper.recoverAnimations;
                        int size = pendingOperations.size();
                        while (true) {
                            if (i >= size) {
                                animationHelper.callback.onSwiped(itemView, indexx);
                                return;
                            }
                            // One unfinished recover animation stops the scan and falls through to
                            // the repost.
                            if (!((ItemRecoverAnimation) pendingOperations.get(i)).ended) {
                                break;
                            }
                            i++;
                        }
                    }
                    RecyclerView recyclerView2 = animationHelper.recyclerView;
                    // Re-posting this runnable repeats the check on a later pass of the message
                    // loop, until the swipe is reported or a guard above fails.
                    recyclerView2.post(this);
                }
        }
    }
}
