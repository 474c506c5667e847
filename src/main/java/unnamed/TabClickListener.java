package unnamed;

import android.view.View;

import com.melroza.gc365.MainActivity;

/**
 * Tab clicks. On the main screen the tag names the bottom tab: 4 chats, 5 calls, 6 pulses,
 * 0 community, 1 profile. In the audience sheet, 0 is followers and 1 following.
 */
public final class TabClickListener implements View.OnClickListener {
    public final Object target;
    public final byte tag;

    public TabClickListener(Object target, byte tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        if (target instanceof MainActivity) {
            int index;
            switch (tag) {
                case 4:
                    index = 0;
                    break;
                case 5:
                    index = 1;
                    break;
                case 6:
                    index = 2;
                    break;
                case 0:
                    index = 3;
                    break;
                default:
                    index = 4;
            }
            MainActivity.selectTab((MainActivity) target, index, true);
            return;
        }
        ((AudienceSheetFragment) target).selectTab(tag);
    }
}
