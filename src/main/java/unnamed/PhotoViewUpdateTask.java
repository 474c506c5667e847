/*
 * Performs one media-viewer UI action, chosen by kind, against a single viewer activity when run
 * as a Runnable. Kinds 0 and 8 release players and leave the screen. Kinds 1 to 6 hide or show the
 * top bar, caption and video controls, but only if the activity's controlsVisible flag still
 * matches the intended state. Kind 7 runs the enter animation, and any other kind refreshes the
 * photo view's outline. Every binding read is checked and throws an uninitialized-property error
 * when null, so the task must not run before the activity has set its binding.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.PathInterpolator;

import com.melroza.gc365.databinding.ActivityMediaViewerBinding;
import com.melroza.gc365.ui.activities.MediaViewerActivity;

public final class PhotoViewUpdateTask implements Runnable {
   public final byte kind;
   public final MediaViewerActivity activity;

   public PhotoViewUpdateTask(MediaViewerActivity activity, byte kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void run() {
      MediaViewerActivity activity = this.activity;
      switch (kind) {
      case 0:
         // Players are released before either exit path. In view-once mode with no close already
         // in progress, the viewer's own close routine runs; in every other case the activity just
         // finishes.
         activity.releasePlayers();
         if (activity.viewOnce && !activity.closing) {
            activity.closeViewer();
         } else {
            activity.finish();
         }
         return;
      case 1:
         // The flag is read when the task runs, not when it was posted. If the controls were shown
         // again in the meantime, the top bar stays visible.
         if (!activity.controlsVisible) {
            ActivityMediaViewerBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding.layoutTopBar.setVisibility(View.GONE);
         }
         return;
      case 2:
         // This mirrors kind 1: the bar becomes visible only if the controls are still meant to be
         // shown at run time.
         if (activity.controlsVisible) {
            ActivityMediaViewerBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding.layoutTopBar.setVisibility(View.VISIBLE);
         }
         return;
      case 3:
         // The caption layout is hidden only while the controls remain hidden at run time.
         if (!activity.controlsVisible) {
            ActivityMediaViewerBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding.layoutBottomCaption.setVisibility(View.GONE);
         }
         return;
      case 4:
         if (activity.controlsVisible) {
            ActivityMediaViewerBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            CharSequence caption = binding.tvBottomCaption.getText();
            // Even with the controls visible, the caption appears only when its text has a
            // non-whitespace character. A null, empty or blank caption stays hidden.
            if (caption != null && !StringsKt.isBlank(caption)) {
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding.layoutBottomCaption.setVisibility(View.VISIBLE);
            }
         }
         return;
      case 5:
         // Hides the video controls, following the same run-time check as the other hide actions.
         if (!activity.controlsVisible) {
            ActivityMediaViewerBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding.layoutVideoControls.setVisibility(View.GONE);
         }
         return;
      case 6:
         // Shows the video controls only if the controls are still meant to be visible.
         if (activity.controlsVisible) {
            ActivityMediaViewerBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding.layoutVideoControls.setVisibility(View.VISIBLE);
         }
         return;
      // Does nothing once the activity is finishing or destroyed, so no animation starts on a
      // screen that is closing.
      case 7: {
         // enter animation: grow the card from its origin bounds, or fade and scale it in when none are known
         if (!activity.isFinishing() && !activity.isDestroyed()) {
            ActivityMediaViewerBinding binding = activity.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            View cardWrapper = binding.layoutMediaCardWrapper;
            float width = cardWrapper.getWidth();
            float height = cardWrapper.getHeight();
            // If the card has no measured size yet, it cannot be placed over its origin. It is
            // made fully opaque at once, together with the overlay and top bar, without animation;
            // the caption is left as it is.
            if (!(width <= 0.0F) && !(height <= 0.0F)) {
               int[] location = new int[2];
               // The card's on-screen position is what originX and originY are compared with when
               // the start offset is computed below.
               cardWrapper.getLocationOnScreen(location);
               float screenX = location[0];
               float screenY = location[1];
               // The origin animation needs hasOrigin plus a positive origin width and height. If
               // any of these is missing, control falls through to the plain scale-in below.
               if (activity.hasOrigin) {
                  int originWidth = activity.originWidth;
                  if (originWidth > 0) {
                     int originHeight = activity.originHeight;
                     if (originHeight > 0) {
                        float originX = activity.originX;
                        float originW = originWidth;
                        float originY = activity.originY;
                        float originH = originHeight;
                        float pivotX = width / 2.0F;
                        float pivotY = height / 2.0F;
                        // The start scale is the larger of the width and height ratios, clamped to
                        // 0.08–1. For example, an origin of 200×150 and a card of 1000×800 give
                        // max(0.2, 0.1875) = 0.2.
                        float startScale = RangesKt.coerceIn(Math.max(originW / width, originH / height), 0.08F, 1.0F);
                        cardWrapper.setPivotX(pivotX);
                        cardWrapper.setPivotY(pivotY);
                        // The translations place the card's centre on the origin's centre. For
                        // example, an origin at x 40 with width 200 has its centre at 140. A card
                        // at screen x 0 with width 1000 has its centre at 500, so translationX
                        // starts at -360 and animates back to 0.
                        cardWrapper.setTranslationX(originW / 2.0F + originX - (screenX + pivotX));
                        cardWrapper.setTranslationY(originH / 2.0F + originY - (screenY + pivotY));
                        cardWrapper.setScaleX(startScale);
                        cardWrapper.setScaleY(startScale);
                        // The card starts transparent. Over 340 ms it returns to zero offset, full
                        // scale and full opacity, while the overlay and top bar fade in on their
                        // own shorter timings.
                        cardWrapper.setAlpha(0.0F);
                        cardWrapper.animate().translationX(0.0F).translationY(0.0F)
                              .scaleX(1.0F).scaleY(1.0F).alpha(1.0F).setDuration(340L)
                              .setInterpolator(new PathInterpolator(0.18F, 0.9F, 0.2F, 1.0F)).start();
                        binding = activity.binding;
                        if (binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }
                        binding.viewBackgroundOverlay.animate().alpha(1.0F).setDuration(280L)
                              .setInterpolator(new AccelerateDecelerateInterpolator()).start();
                        binding = activity.binding;
                        if (binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }
                        // The top bar waits 80 ms, so it begins fading after the card has started
                        // moving.
                        binding.layoutTopBar.animate().alpha(1.0F).setDuration(220L).setStartDelay(80L).start();
                        binding = activity.binding;
                        if (binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }
                        // Only a caption already marked visible is faded in. A hidden caption
                        // keeps its state, which matches the blank-caption rule in kind 4.
                        if (binding.layoutBottomCaption.getVisibility() == View.VISIBLE) {
                           binding = activity.binding;
                           if (binding == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           }
                           binding.layoutBottomCaption.animate().alpha(1.0F).setDuration(220L)
                                 .setStartDelay(80L).start();
                        }
                        return;
                     }
                  }
               }

               // This is the entry path without an origin. The card grows from 0.88 scale to full
               // size while fading in over 260 ms, and the overlay, top bar and any visible
               // caption follow with a 60 ms delay on the bars.
               cardWrapper.setScaleX(0.88F);
               cardWrapper.setScaleY(0.88F);
               cardWrapper.setAlpha(0.0F);
               cardWrapper.animate().scaleX(1.0F).scaleY(1.0F).alpha(1.0F).setDuration(260L)
                     .setInterpolator(new DecelerateInterpolator(1.8F)).start();
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding.viewBackgroundOverlay.animate().alpha(1.0F).setDuration(260L).start();
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding.layoutTopBar.animate().alpha(1.0F).setDuration(220L).setStartDelay(60L).start();
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               if (binding.layoutBottomCaption.getVisibility() == View.VISIBLE) {
                  binding = activity.binding;
                  if (binding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }
                  binding.layoutBottomCaption.animate().alpha(1.0F).setDuration(220L).setStartDelay(60L)
                        .start();
               }
            } else {
               // Fallback for an unmeasured card: only the card, overlay and top bar opacities are
               // set.
               cardWrapper.setAlpha(1.0F);
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding.viewBackgroundOverlay.setAlpha(1.0F);
               binding = activity.binding;
               if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }
               binding.layoutTopBar.setAlpha(1.0F);
            }
         }
         return;
      }
      case 8:
         // Uses the same exit path as kind 0.
         activity.releasePlayers();
         if (activity.viewOnce && !activity.closing) {
            activity.closeViewer();
         } else {
            activity.finish();
         }
         return;
      default: {
         ActivityMediaViewerBinding binding = activity.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         // Makes the photo view rebuild its outline from its outline provider.
         binding.photoView.invalidateOutline();
         return;
      }
      }
   }
}
