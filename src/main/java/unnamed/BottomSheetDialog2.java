package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melroza.gc365.R;
import com.melroza.gc365.databinding.BottomSheetCommunityLikesBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Bottom sheet listing who liked a community post. The post id and auth token come from the
 * arguments "post_id" and "token"; LikesLoader fills the list, and tapping a user opens the chat
 * with them (CaseDispatcher kind 3).
 */
public final class BottomSheetDialog2 extends BottomSheetDialogFragment {
    public BottomSheetCommunityLikesBinding binding;
    public MultiTypeAdapter3 adapter;
    public long postId;
    public String token = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.ThemeOverlay_App_BottomSheetDialog);
        Bundle arguments = getArguments();
        if (arguments != null) {
            postId = arguments.getLong("post_id", 0L);
            String value = arguments.getString("token");
            token = value != null ? value : "";
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomSheetCommunityLikesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new MultiTypeAdapter3(new CaseDispatcher(this, (byte) 3));
        binding.rvLikes.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvLikes.setAdapter(adapter);
        binding.btnCloseSheet.setOnClickListener(new ClickHandler(this, (byte) 3));
        binding.progressBar.setVisibility(View.VISIBLE);
        LikesLoader loader = new LikesLoader(this);
        Function2 block = (scope, continuation) -> loader.load((kotlin.coroutines.Continuation) continuation);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
