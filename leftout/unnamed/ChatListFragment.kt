// Left out of the build from src/main/java/unnamed/ChatListFragment.kt: named arguments of the AI placeholder RecentChat that the api model (api/RecentChat.kt) does not have
                randomColor = "cyan",
                localProfilePicPath = "1"
