// Left out of the build from src/main/java/unnamed/MediaAlbumClickListener.java: unused read of a coroutine dispatcher holder (R8 class-init leftover)
                    BackgroundDispatcher backgroundDispatcher = DispatcherRegistry.defaultDispatcher;
