/*
 * Bottom sheet showing one community user's profile. onCreate copies username, full name, picture
 * path and VIP flag from the arguments. onViewCreated fills the name, handle, VIP badge,
 * block-button label and avatar, then wires the close, message and block buttons. The binding
 * exists only between onCreateView and onDestroyView.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.text.StringsKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melroza.gc365.api.ApiClient;
import com.melroza.gc365.databinding.BottomSheetCommunityUserInfoBinding;

import java.util.Locale;

public final class UserInfoSheetFragment extends BottomSheetDialogFragment {

    public BottomSheetCommunityUserInfoBinding binding;
    public String username = "";
    public String fullName = "";
    public String profilePic;
    public boolean isVip;

    public Function0 onBlockUser;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments give empty names, a null picture and a false VIP flag.
        String argUsername = (getArguments() != null ? getArguments().getString("username") : null);
        this.username = argUsername != null ? argUsername : "";
        String argFullName = (getArguments() != null ? getArguments().getString("full_name") : null);
        this.fullName = argFullName != null ? argFullName : "";
        this.profilePic = (getArguments() != null ? getArguments().getString("profile_pic") : null);
        this.isVip = getArguments() != null ? getArguments().getBoolean("is_vip") : false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BottomSheetCommunityUserInfoBinding inflated = BottomSheetCommunityUserInfoBinding.inflate(inflater, container, false);
        this.binding = inflated;
        return inflated.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not kept; later binding access would fail.
        this.binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A blank full name falls back to the username, and that choice is used for the title, the
        // initial and the message button.
        String displayName = !StringsKt.isBlank(this.fullName) ? this.fullName : this.username;
        this.binding.tvContactFullName.setText(displayName);
        this.binding.tvContactUsername.setText(("@" + this.username));
        BottomSheetCommunityUserInfoBinding b = this.binding;
        b.tvContactVipBadge.setVisibility(this.isVip ? 0 : 8);
        b = this.binding;
        String upperName = this.username;
        // Locale.ROOT keeps upper-casing the same on every device locale, e.g. "i" becomes "I"
        // even under Turkish.
        upperName = upperName.toUpperCase(Locale.ROOT);
        b.tvBlockUserBtnText.setText(("BLOCK @" + upperName));

        // Avatar
        ApiClient apiClient = ApiClient.INSTANCE;
        String rawUrl = this.profilePic;
        // The picture path goes through ApiClient; a null or blank result means there is no avatar
        // to load.
        String fullAvatar = apiClient.getFullMediaUrl(rawUrl);
        if (fullAvatar == null || StringsKt.isBlank(fullAvatar)) {
            b = this.binding;
            b.ivContactAvatar.setVisibility(8);
            b = this.binding;
            b.tvContactAvatarInitial.setVisibility(0);
            // First letter or digit of the shown name
            Character initialChar = null;
            // Takes the first letter or digit, e.g. "_john" gives "J"; a name with none, or an
            // empty one, gives "U".
            for (int i = 0; i < displayName.length(); i++) {
                char ch = displayName.charAt(i);
                if (Character.isLetterOrDigit(ch)) {
                    initialChar = ch;
                    break;
                }
            }
            String first = initialChar != null ? StringFormatter.charToString(initialChar).toUpperCase(Locale.ROOT) : "U";
            b = this.binding;
            b.tvContactAvatarInitial.setText(first);
        } else {
            b = this.binding;
            b.tvContactAvatarInitial.setVisibility(8);
            b = this.binding;
            b.ivContactAvatar.setVisibility(0);
            // Glide.with(this) ties the load to this fragment's lifecycle; the avatar options are
            // applied before loading into the image view.
            RequestBuilder requestBuilder = (RequestBuilder) StringFormatter3.withAvatarOptions(Glide.with(this).load(fullAvatar));
            BottomSheetCommunityUserInfoBinding current = this.binding;
            requestBuilder.into(current.ivContactAvatar);
        }
        b = this.binding;
        b.btnCloseContactSheet.setOnClickListener(new UserInfoClickListener(this,(byte)0));
        b = this.binding;
        // The message listener captures displayName as computed above.
        b.btnSendMessage.setOnClickListener(new ClickRouter(this,displayName,(byte)8));
        b = this.binding;
        b.btnBlockUser.setOnClickListener(new UserInfoClickListener(this,(byte)1));
    }
}
