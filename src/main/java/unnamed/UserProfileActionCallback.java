/*
 * Callback for two profile-screen actions, chosen by the byte given at construction. Action 0
 * launches a coroutine in the activity's lifecycle scope. Every other value opens the media, links
 * and docs screen for the shown user, passing the username and a full name.
 */
package unnamed;

import android.content.Intent;

import com.melroza.gc365.databinding.ActivityUserProfileBinding;
import com.melroza.gc365.ui.activities.MediaLinksDocsActivity;
import com.melroza.gc365.ui.activities.UserProfileActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;

/**
 * Profile screen actions; any action other than 0 opens the media, links and docs screen.
 */
public final class UserProfileActionCallback implements Function0 {
  public final byte action;
  public final UserProfileActivity activity;

  public UserProfileActionCallback(UserProfileActivity activity, byte action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    Unit unit = Unit.INSTANCE;
    UserProfileActivity activity = this.activity;
    switch (action) {
      case 0:
        // The coroutine is tied to the activity's lifecycle scope and is created with tag 27.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaUploadCoroutine(activity, null, (byte) 27));
        return unit;
      default:
        Intent intent = new Intent(activity, MediaLinksDocsActivity.class);
        intent.putExtra("extra_target_user", activity.username);
        ActivityUserProfileBinding binding = activity.binding;
        if (binding == null) {
          // Throwing null raises a NullPointerException when the activity's binding is not set.
          throw null;
        }
        String fullName = binding.tvUserProfileFullName.getText().toString();
        // A blank shown name, such as "" or "   ", falls back to the username, so the extra is
        // never blank unless the username is.
        if (StringsKt.isBlank(fullName)) {
          fullName = activity.username;
        }

        intent.putExtra("extra_full_name", fullName);
        activity.startActivity(intent);
        return unit;
    }
  }
}
