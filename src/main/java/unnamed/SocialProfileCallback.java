/*
 * Kotlin Function1 used as a click callback on a social profile, with a mode that picks what the
 * argument is. Mode 0 takes a CommunityPost and opens PostDetailActivity. Any other mode takes a
 * PulseHighlightItem and opens a pulse viewer for its pulse, labelled with the profile's username,
 * full name and avatar. Both paths return Unit.
 */
package unnamed;

import android.content.Intent;

import com.melroza.gc365.api.CommunityPost;
import com.melroza.gc365.api.PulseHighlightItem;
import com.melroza.gc365.api.PulseItem;
import com.melroza.gc365.ui.activities.PostDetailActivity;
import com.melroza.gc365.ui.activities.PulseViewerActivity;
import com.melroza.gc365.ui.activities.SocialProfileActivity;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.google.gson.Gson;

public final class SocialProfileCallback implements Function1 {
    public final byte mode;
    public final SocialProfileActivity activity;

    public SocialProfileCallback(SocialProfileActivity socialProfileActivity, byte b) {
        this.mode = b;
        this.activity = socialProfileActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte b = this.mode;
        Unit unit = Unit.INSTANCE;
        SocialProfileActivity profileActivity = this.activity;
        switch (b) {
            case 0:
                CommunityPost post = (CommunityPost) obj;
                Intent intent = new Intent(profileActivity, PostDetailActivity.class);
                // The id and the whole post, serialized as JSON by Gson, are both passed, so the
                // detail screen gets the post data and its id.
                intent.putExtra("EXTRA_POST_ID", post.getId());
                intent.putExtra("EXTRA_POST_JSON", new Gson().toJson(post));
                profileActivity.startActivity(intent);
                return unit;
            default:
                PulseHighlightItem it = (PulseHighlightItem) obj;
                PulseItem pulse = it.getPulse();
                // A highlight without a pulse is ignored and no screen opens.
                if (pulse != null) {
                    SocialProfileActivity socialProfileActivity = profileActivity;
                    // The viewer gets a one-element list that holds only this pulse.
                    socialProfileActivity.startActivity(MainComponent.createPulseViewerIntent(socialProfileActivity, profileActivity.username, profileActivity.fullName, profileActivity.avatarUrl, CollectionsKt.listOf(pulse), null, 0, null, 224));
                }
                return unit;
        }
    }
}
