/*
 * Click listener for one post in a CommunityPostAdapter: kind 0 passes the post to the adapter's
 * onLikeClick, and any other kind passes it to onMoreClick.
 */
package unnamed;

import android.view.View;

import com.melroza.gc365.api.CommunityPost;

public final class PostClickListener implements View.OnClickListener {

	public final CommunityPost post;
	public final CommunityPostAdapter owner;
	public final byte kind;
	
	public PostClickListener(CommunityPostAdapter owner, CommunityPost post,  byte kind) {
		this.kind = kind;
		this.owner = owner;
		this.post = post;
	 }	
    
   @Override
   public final void onClick(View view) {
		switch(this.kind) {
			case 0:	
			   this.owner.onLikeClick.invoke((Object)this.post);
			   break;
			default:
			   this.owner.onMoreClick.invoke((Object)this.post);
        }
   }

}
