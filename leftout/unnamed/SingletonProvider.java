// Left out of the build from src/main/java/unnamed/SingletonProvider.java: OkHttp builder field set through a library-internal lambda class (tink/okhttp ComponentBridge case 8), no app caller of kind 9
                builder4.componentBridge = new ComponentBridge(8);
