// Left out of the build from src/main/java/unnamed/UiActionTask.kt: case 3 casts to CommunityPostDialog, which exists nowhere, and no code builds UiActionTask with kind 3 (FA)
        3 -> {
            val communityPost = first as CommunityPost
            val btn = second as TextView
            val dialog = third as CommunityPostDialog
            // Only the local model and button change here; no request is made in this branch.
            communityPost.is_following = true
            btn.text = "Following"
            btn.setBackgroundResource(R.drawable.bg_btn_following)
            btn.setTextColor(androidx.core.content.ContextCompat.getColor(dialog.requireContext(), R.color.nothing_text_secondary))
            Unit
        }
