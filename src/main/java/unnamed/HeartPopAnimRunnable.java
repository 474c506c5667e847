package unnamed;

import com.melroza.gc365.databinding.ItemCommunityPostBinding;
import com.melroza.gc365.ui.activities.PostDetailActivity;

/**
 * Runs the two steps of the heart pop animation, picked by kind.
 */
public final class HeartPopAnimRunnable implements Runnable {
    public final byte kind;
    public final ItemCommunityPostBinding binding;

    public HeartPopAnimRunnable(ItemCommunityPostBinding binding, byte kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        ItemCommunityPostBinding binding = this.binding;

        switch (kind) {
            case 0: {
                // Fades and shrinks the heart over 220 ms, then posts the kind 1 step to hide the
                // container.
                binding.ivHeartPop.animate().scaleX(0.85F).scaleY(0.85F).alpha(0.0F).setDuration(220L)
                        .withEndAction(new HeartPopAnimRunnable(binding, (byte) 1)).start();
                return;
            }
            default: {
                // 8 is View.GONE; hiding the container after the fade keeps it from catching
                // touches.
                binding.layoutHeartPopContainer.setVisibility(8);
                return;
            }
        }
    }
}
