/*
 * Post options bottom sheet configured entirely through public fields, which onViewCreated reads
 * once to decide what shows and what each button does. There the on* callbacks are copied into the
 * numbered button fields, which this class fills nowhere else. Mute and report use onAction1 and
 * onAction2 directly when those are set.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melroza.gc365.R;
import com.melroza.gc365.api.CommunityPost;
import com.melroza.gc365.databinding.BottomSheetCommunityPostOptionsBinding;

import kotlin.jvm.functions.Function0;

/**
 * Options sheet of a community post. The post detail screen sets onEdit, onDelete, onShare,
 * onForward, onReport and onViewContact; the saved posts screen sets onAction1 (mute the author) and
 * onAction2 (report the post); the community feed sets onEdit, onDelete, onViewContact, onAction2
 * (report) and onAction1 (mute). Edit and delete show only when canManage or isOwner is set; the
 * actions about the author show only for other users' posts; a button whose action is left unset
 * is hidden. Buttons 0 to 6 run through DialogButtonClickListener, which dismisses the sheet first;
 * the link is copied here.
 */
public final class DialogController extends BottomSheetDialogFragment {
    public BottomSheetCommunityPostOptionsBinding binding;
    public CommunityPost post;
    public boolean canManage;
    public boolean isOwner;
    public Function0 onShare;
    public Function0 onForward;
    public Function0 onEdit;
    public Function0 onDelete;
    public OnActionCallback onReport;
    public Function0 onAction1;
    public Function0 onAction2;
    /** Shows the "view contact" option (the author's info) when set. */
    public Function0 onViewContact;
    public Function0 firstButtonAction;
    public Function0 secondButtonAction;
    public Function0 thirdButtonAction;
    public Function0 fourthButtonAction;
    public Function0 fifthButtonAction;
    public OnActionCallback sixthButtonAction;
    public OnActionCallback seventhButtonAction;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is DialogFragment's normal style, and the overlay theme styles the sheet's dialog.
        setStyle(0, R.style.ThemeOverlay_App_BottomSheetDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomSheetCommunityPostOptionsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // canManage alone shows both the publisher section and the other-user section, since the
        // latter depends only on isOwner.
        boolean manage = canManage || isOwner;
        binding.layoutPublisherActions.setVisibility(manage ? View.VISIBLE : View.GONE);
        binding.layoutOtherUserActions.setVisibility(isOwner ? View.GONE : View.VISIBLE);
        // Without a post, the subtitle and mute label keep their layout text and copy link gets no
        // listener.
        if (post != null) {
            binding.tvPostOptionsSubtitle.setText("@" + post.getUsername());
            binding.tvOptionMuteUser.setText("Mute @" + post.getUsername());
        }

        // These copies are a snapshot: setting an on* field after the view is created does not
        // reach them.
        firstButtonAction = onViewContact;
        secondButtonAction = onShare;
        thirdButtonAction = onForward;
        fourthButtonAction = onEdit;
        fifthButtonAction = onDelete;
        sixthButtonAction = onReport;
        if (post != null) {
            binding.btnOptionCopyLink.setOnClickListener(new ClickRouter(this, post, (byte) 7));
        }
        binding.btnOptionSharePost.setOnClickListener(new DialogButtonClickListener(this, (byte) 1));
        binding.btnOptionForwardPost.setOnClickListener(new DialogButtonClickListener(this, (byte) 2));
        binding.btnOptionEditCaption.setOnClickListener(new DialogButtonClickListener(this, (byte) 3));
        binding.btnOptionDeletePost.setOnClickListener(new DialogButtonClickListener(this, (byte) 4));
        // When both are set, onAction2 wins over onReport and the report button runs onAction2
        // directly.
        binding.btnOptionReportPost.setOnClickListener(onAction2 != null ? v -> runAndDismiss(onAction2) : new DialogButtonClickListener(this, (byte) 5));
        // The same applies to mute: onAction1, when set, replaces listener 6.
        binding.btnOptionMuteUser.setOnClickListener(onAction1 != null ? v -> runAndDismiss(onAction1) : new DialogButtonClickListener(this, (byte) 6));
        binding.btnOptionSharePost.setVisibility(onShare != null ? View.VISIBLE : View.GONE);
        binding.btnOptionForwardPost.setVisibility(onForward != null ? View.VISIBLE : View.GONE);
        binding.btnOptionEditCaption.setVisibility(onEdit != null ? View.VISIBLE : View.GONE);
        binding.btnOptionDeletePost.setVisibility(onDelete != null ? View.VISIBLE : View.GONE);
        // With only onReport set, the button stays visible and a tap goes to listener 5.
        binding.btnOptionReportPost.setVisibility(onAction2 != null || onReport != null ? View.VISIBLE : View.GONE);
        binding.btnOptionMuteUser.setVisibility(onAction1 != null ? View.VISIBLE : View.GONE);
        binding.btnOptionViewContact.setVisibility(onViewContact != null ? View.VISIBLE : View.GONE);
        binding.btnOptionViewContact.setOnClickListener(new DialogButtonClickListener(this, (byte) 0));
    }

    private void runAndDismiss(Function0 action) {
        // The sheet is closed before the action runs, so the action starts after dismissal has
        // begun.
        dismiss();
        action.invoke();
    }
}
