// Left out of the build from src/main/java/unnamed/Callback2.java: case 16 launches SavedPostsCoroutine, which is SavedPostsAction under another name (action 0: block the author and drop their saved posts), but nothing builds Callback2 kind 16: the saved posts' options sheet offers no block (G4)
            case 16: {
                SavedPostsActivity activity = (SavedPostsActivity) this.target;
                String value = (String) this.argument;
                int flags = SavedPostsActivity.INITIAL_FLAGS;
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled when
                // the activity is destroyed; launch returns at once and its outcome never reaches
                // this callback, which always yields Unit.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SavedPostsCoroutine(activity, value, null, (byte) 0));
                return Unit.INSTANCE;
            }
// Left out of the build from src/main/java/unnamed/Callback2.java: case 5 reads ReplySuggestion, which exists nowhere (no reply-suggestion UI in the layouts); nothing builds Callback2 kind 5
            case 5: {
                ChatActivity activity = (ChatActivity) this.target;
                ReplySuggestion suggestion = (ReplySuggestion) this.argument;
                int flags = ChatActivity.DEFAULT_VALUE;
                // Only the suggestion's message field reaches submitMessage; a null argument
                // throws on that read instead of being skipped.
                activity.submitMessage(suggestion.message);
                break;
            }
