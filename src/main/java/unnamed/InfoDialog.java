/*
 * Bottom sheet that shows details of one chat message. onCreate reads the message id, snippet and
 * time from the fragment arguments. onCreateView inflates the binding and keeps it until
 * onDestroyView clears it. onViewCreated then fills the views, sets up two lists and shows a
 * progress bar. Last, it starts a coroutine on the fragment's lifecycle scope that receives this
 * dialog.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.melroza.gc365.R;
import com.melroza.gc365.databinding.DialogMessageInfoBinding;

import java.util.Objects;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;

public final class InfoDialog extends BottomSheetDialogFragment {
    public long messageId;
    public String messageSnippet;
    public String messageTime;
    public ChatRepository adapter;
    public DialogMessageInfoBinding binding;

    /**
     * The text fields start empty so they are never null, even before onCreate runs or when
     * arguments are missing.
     */
    public InfoDialog() {
        this.messageSnippet = "";
        this.messageTime = "";
    }

    @Override
    public final int getTheme() {
        return R.style.ThemeOverlay_App_BottomSheetDialog;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle args = this.getArguments();
        // With no arguments bundle the id falls back to 0; a missing key also reads as 0 through
        // getLong's default.
        this.messageId = args != null ? args.getLong("arg_message_id") : 0;
        BaseBundle snippetArgs = this.getArguments();
        String snippet = snippetArgs != null ? snippetArgs.getString("arg_message_snippet") : null;
        this.messageSnippet = snippet != null ? snippet : "";
        BaseBundle timeArgs = this.getArguments();
        String time = timeArgs != null ? timeArgs.getString("arg_message_time") : null;
        this.messageTime = time != null ? time : "";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getClass here only forces a NullPointerException on a null argument.
        inflater.getClass();
        DialogMessageInfoBinding binding = DialogMessageInfoBinding.inflate(inflater, container, false);
        this.binding = binding;
        binding.getClass();
        CoordinatorLayout root = (CoordinatorLayout) binding.getRoot();
        root.getClass();
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding holds view references, so it is dropped once the view is gone; any use of it
        // after this fails at the getClass checks.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        // A new ChatRepository is built each time the view is created, from a context that
        // requireContext guarantees is attached.
        this.adapter = new ChatRepository(Objects.requireNonNull(this.requireContext()));
        DialogMessageInfoBinding binding = this.binding;
        binding.getClass();
        binding.btnClose.setOnClickListener(new ClickHandler(this, (byte) 11));
        DialogMessageInfoBinding binding2 = this.binding;
        binding2.getClass();
        // A snippet that is empty or only whitespace shows as "Attachment"; for example "   " is
        // replaced, while "hi" is shown as is.
        binding2.tvMessageSnippet.setText(StringsKt.isBlank(this.messageSnippet) ? "Attachment" : this.messageSnippet);
        DialogMessageInfoBinding binding3 = this.binding;
        binding3.getClass();
        binding3.tvMessageTime.setText(this.messageTime);
        DialogMessageInfoBinding binding4 = this.binding;
        binding4.getClass();
        binding4.rvReadBy.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        DialogMessageInfoBinding binding5 = this.binding;
        binding5.getClass();
        binding5.rvDeliveredTo.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        DialogMessageInfoBinding binding6 = this.binding;
        binding6.getClass();
        // The progress bar is made visible before the coroutine launches, so it shows from the
        // first frame.
        binding6.progressBar.setVisibility(View.VISIBLE);
        // The coroutine runs on the fragment's lifecycleScope, which cancels it when the
        // fragment's lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaUploadCoroutine(this, null, (byte) 12));
    }
}
