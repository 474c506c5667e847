// Left out of the build from src/main/java/unnamed/OfflineRoadClickListener.java: call to a method OfflineRoadActivity never had (no trace of what it did; G5, owner of OfflineRoadActivity, agreed to drop it)
                    activity.prepareForCheck();
