// Left out of the build from src/main/java/unnamed/CommunityFeedLoader.kt: ApiService.getCommunityFeed has no search query parameter
                    query = q,
