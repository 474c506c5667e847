/*
 * Handles three click actions chosen by type, reusing the generic fields for each. Type 0 cancels
 * a chat message's upload and type 1 retries it; both update the message's send status, refresh
 * its row in the adapter and show a notice. Any other type applies a colour swatch in the drawing
 * dialog.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.melroza.gc365.api.ChatMessage;
import com.melroza.gc365.databinding.DialogDrawingCanvasBinding;
import com.melroza.gc365.ui.activities.GroupedAlbumActivity;

import java.util.Map;

public final class UploadRetryClickListener implements View.OnClickListener {
   public final byte type;
   public final Object item;
   public final Object adapter;
   /**
    * Row position for types 0 and 1; in the swatch case it carries the brush colour int instead.
    */
   public final int position;
   public final Object activity;

   public UploadRetryClickListener(Object item, Object adapter, int position, Object activity, byte type) {
      this.type = type;
      this.item = item;
      this.adapter = adapter;
      this.position = position;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0: {
            ToastType toastType = ToastType.INFO;
            ChatMessage msg3 = (ChatMessage) this.item;
            MixedContentAdapter adp3 = (MixedContentAdapter) this.adapter;
            int pos3 = this.position;
            GroupedAlbumActivity act3 = (GroupedAlbumActivity) this.activity;
            long id = msg3.getId();
            // The callback is optional; when set, it gets the message id before the status
            // changes.
            if (ChatFlows.startCallback != null) {
               ChatFlows.startCallback.invoke(id);
            }

            ChatFlows.emitStatus(id, "stopped");
            msg3.setSendStatus("failed");
            adp3.notifyItemChanged(pos3);
            // A live activity shows the in-app notice on its UI thread. A finishing or destroyed
            // one falls back to a short platform Toast on the application context, and any
            // exception there is ignored.
            if (!act3.isFinishing() && !act3.isDestroyed()) {
               act3.runOnUiThread(new NoticeTask(act3, "Upload cancelled", toastType, 2400L, (byte) 0));
            } else {
               try {
                  Toast.makeText(act3.getApplicationContext(), "Upload cancelled", 0).show();
               } catch (Exception ignored) {
               }
            }
            return;
         }
         case 1: {
            ToastType toastType = ToastType.INFO;
            ChatMessage msg3 = (ChatMessage) this.item;
            MixedContentAdapter adp3 = (MixedContentAdapter) this.adapter;
            int pos3 = this.position;
            GroupedAlbumActivity act3 = (GroupedAlbumActivity) this.activity;
            ChatFlows.notifyUploadProgress(msg3.getId(), msg3);
            // Retry marks the message pending where cancel marks it failed, and notifyItemChanged
            // then rebinds the row with the new status.
            msg3.setSendStatus("pending");
            adp3.notifyItemChanged(pos3);
            if (!act3.isFinishing() && !act3.isDestroyed()) {
               act3.runOnUiThread(new NoticeTask(act3, "Retrying upload...", toastType, 2400L, (byte) 0));
            } else {
               try {
                  Toast.makeText(act3.getApplicationContext(), "Retrying upload...", 0).show();
               } catch (Exception ignored) {
               }
            }
            return;
         }
         default: {
            // item is the tapped swatch, adapter the ChatDialog and activity a Map passed to
            // updateSwatchSelection. Picking a colour also turns eraser mode off and re-tints the
            // eraser button.
            View swatch = (View) this.item;
            ChatDialog dialog = (ChatDialog) this.adapter;
            int color = this.position;
            ChatDialog.updateSwatchSelection((Map) this.activity, dialog, swatch);
            ((DialogDrawingCanvasBinding) dialog.binding).drawingView.setBrushColor(color);
            ((DialogDrawingCanvasBinding) dialog.binding).drawingView.setEraserMode(false);
            ((DialogDrawingCanvasBinding) dialog.binding).btnEraserDrawing.setColorFilter(Color.parseColor("#94A3B8"));
            return;
         }
      }
   }
}
