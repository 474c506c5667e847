// Left out of the build from src/main/java/unnamed/MainBadgeCoroutine.kt: AppConfigUi exists nowhere and nothing shows what onConfigLoaded did (case 0, inside the config != null check)
                    AppConfigUi.onConfigLoaded(activity)
