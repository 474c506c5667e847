// Left out of the build from src/main/java/unnamed/PulsePreloader.kt: PulseVideoPreloader has no feedState and nothing observes one (PulsesFragment reads PulseVideoPreloader.currentFeed, set just before)
            PulseVideoPreloader.feedState.publish(feed)
