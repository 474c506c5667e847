/*
 * Kotlin Function1 predicate over CommunityPost items that returns true when the post's username
 * equals the stored username, ignoring case. Every mode value takes the same comparison, so mode
 * does not change the result.
 */
package unnamed;

import com.melroza.gc365.api.CommunityPost;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class CommunityPostUsernameFilter implements Function1 {
   public final byte mode;
   public final String username;

   public CommunityPostUsernameFilter(String username, byte mode) {
      this.mode = mode;
      this.username = username;
   }

   @Override
   public final Object invoke(Object item) {
      byte mode = this.mode;
      String username = this.username;
      CommunityPost post = (CommunityPost)item;
      switch(mode) {
         case 0:
            // The third argument true makes the match case-insensitive, so a post by "Alex"
            // matches a stored "alex".
            return StringsKt.equals(post.getUsername(), username, true);
         case 1:
            return StringsKt.equals(post.getUsername(), username, true);
         case 2:
            return StringsKt.equals(post.getUsername(), username, true);
         default:
            return StringsKt.equals(post.getUsername(), username, true);
      }
   }
}
