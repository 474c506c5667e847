/*
 * Dialog with three permission checkboxes for one user, each starting from a constructor flag.
 * onCreate inflates the layout, sets the window width to 90% of the screen and sets its background
 * resource. It then fills a title and a subtitle naming the user, and gives the three rows and the
 * two buttons each a PromoteAdminClickListener with its own byte code. The callback is only stored
 * here for later use, and binding is set only in onCreate, so it is null before the dialog is
 * created.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import com.melroza.gc365.databinding.DialogPromoteAdminBinding;

public final class PromoteAdminDialog extends Dialog {
   public final kotlin.jvm.functions.Function3 callback;
   public final String displayName;
   public final boolean editInfo;
   public final boolean inviteMembers;
   public DialogPromoteAdminBinding binding;
   public final boolean approveRequests;
   public final String username;

   /**
    * username and displayName must not be null, and the getClass calls make a null fail here
    * instead of later in onCreate. callback is not checked.
    */
   public PromoteAdminDialog(Context context, String username, String displayName, boolean editInfo, boolean inviteMembers, boolean approveRequests, kotlin.jvm.functions.Function3 callback) {
      super(context);
      username.getClass();
      displayName.getClass();
      this.username = username;
      this.displayName = displayName;
      this.editInfo = editInfo;
      this.inviteMembers = inviteMembers;
      this.approveRequests = approveRequests;
      this.callback = callback;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Window features have to be requested before setContentView, which is why this comes first.
      this.requestWindowFeature(1);
      DialogPromoteAdminBinding inflated = DialogPromoteAdminBinding.inflate(LayoutInflater.from(this.getContext()));
      inflated.getClass();
      this.binding = inflated;
      this.setContentView(inflated.getRoot());
      int widthPixels = this.getContext().getResources().getDisplayMetrics().widthPixels;
      Window window = this.getWindow();
      if (window != null) {
         // Example: a screen 1080 pixels wide gives a dialog 972 pixels wide.
         window.setLayout((int)((double)widthPixels * 0.9), -2);
      }

      window = this.getWindow();
      if (window != null) {
         window.setBackgroundDrawableResource(17170445);
      }

      // Every binding read below checks again for null and throws Kotlin's uninitialized-property
      // exception. Since binding was assigned just above, these branches are not expected to run.
      DialogPromoteAdminBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         current.tvPromoteTitle.setText("Squad Admin Permissions");
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         } else {
            // With displayName Guest and username guest1 this reads: Set squad rights for Guest
            // (@guest1).
            current.tvPromoteSubtitle.setText(StringFormatter.concatParts("Set squad rights for ", this.displayName, " (@", this.username, ")"));
            current = this.binding;
            if (current == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            } else {
               current.cbEditInfo.setChecked(this.editInfo);
               current = this.binding;
               if (current == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               } else {
                  current.cbInviteMembers.setChecked(this.inviteMembers);
                  current = this.binding;
                  if (current == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  } else {
                     current.cbApproveRequests.setChecked(this.approveRequests);
                     current = this.binding;
                     if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     } else {
                        // Codes 0, 1 and 2 go to the edit-info, invite-members and
                        // approve-requests rows, 3 to cancel and 4 to save. All five share one
                        // listener class that differs only by this code and holds this dialog.
                        current.rowEditInfo.setOnClickListener(new PromoteAdminClickListener(this, (byte)0));
                        current = this.binding;
                        if (current == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        } else {
                           current.rowInviteMembers.setOnClickListener(new PromoteAdminClickListener(this, (byte)1));
                           current = this.binding;
                           if (current == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("binding");
                              throw null;
                           } else {
                              current.rowApproveRequests.setOnClickListener(new PromoteAdminClickListener(this, (byte)2));
                              current = this.binding;
                              if (current == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              } else {
                                 current.btnCancel.setOnClickListener(new PromoteAdminClickListener(this, (byte)3));
                                 current = this.binding;
                                 if (current == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                 } else {
                                    current.btnSave.setOnClickListener(new PromoteAdminClickListener(this, (byte)4));
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }
}
