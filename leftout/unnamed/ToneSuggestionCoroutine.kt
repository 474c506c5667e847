// Left out of the build from src/main/java/unnamed/ToneSuggestionCoroutine.kt: the tone Undo's clearing of a chat char counter; activity_chat.xml (complete resources) has no tvCharCounter (FB)
        binding.tvCharCounter.text = ""
