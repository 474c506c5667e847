/*
 * Bottom-sheet fragment that reads a group id from its arguments, inflates a view binding, wires a
 * close button and a vertical request list, then starts a coroutine in the fragment's lifecycle
 * scope. The steps follow the fragment lifecycle: onCreate sets groupId, onCreateView creates the
 * binding, onViewCreated builds the repository and adapter and launches the coroutine, and
 * onDestroyView drops the binding. The coroutine starts only after the adapter is attached to the
 * list.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melroza.gc365.R;
import com.melroza.gc365.databinding.DialogGroupJoinRequestsBinding;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class GroupJoinRequestsDialog extends BottomSheetDialogFragment {

    /**
     * Non-null only between onCreateView and onDestroyView; outside that window it holds null.
     */
    public DialogGroupJoinRequestsBinding binding;
    public int groupId;

    public ChatRepository repository;

    public DialogAction requestHandler;

    public MixedContentAdapter adapter;

    public final ArrayList requests = new ArrayList<>();

    @Override
    public final int getTheme() {
        return R.style.ThemeOverlay_App_BottomSheetDialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        // Missing arguments give 0, and a Bundle without the key also yields 0 from getInt.
        this.groupId = extras != null ? extras.getInt("arg_group_id") : 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // getClass() acts as a null check: a null inflater throws NullPointerException here
        // instead of later.
        inflater.getClass();
        this.binding = DialogGroupJoinRequestsBinding.inflate(inflater, viewGroup, false);

        View binding_getRoot = binding.getRoot();
        binding_getRoot.getClass();
        return binding_getRoot;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        // A new repository is built each time the view is created, so a recreated view does not
        // reuse the old one.
        this.repository = new ChatRepository(Objects.requireNonNull(context));
        DialogGroupJoinRequestsBinding gjr_binding = this.binding;
        gjr_binding.getClass();
        gjr_binding.btnClose.setOnClickListener(new ClickHandler(this, (byte) 7));
        this.adapter = new MixedContentAdapter(this, (byte) 1);

        DialogGroupJoinRequestsBinding gjr_binding2 = this.binding;
        gjr_binding2.getClass();
        RecyclerView gjr_binding2_rvRequests = gjr_binding2.rvRequests;
        Context context3 = requireContext();
        gjr_binding2_rvRequests.setLayoutManager(new LinearLayoutManager(context3));

        DialogGroupJoinRequestsBinding gjr_binding3 = this.binding;
        gjr_binding3.getClass();
        RecyclerView gjr_binding3_rvRequests = gjr_binding3.rvRequests;
        MixedContentAdapter adapter = this.adapter;
        // The adapter was assigned just above, so this branch runs; the fallthrough raises the
        // Kotlin uninitialized-property error.
        if (adapter != null) {
            gjr_binding3_rvRequests.setAdapter(adapter);
            // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new MediaUploadCoroutine(this, null, (byte) 6));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
