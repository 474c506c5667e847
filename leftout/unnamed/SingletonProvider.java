// Left out of the build from src/main/java/unnamed/SingletonProvider.java: OkHttp builder field set through a library-internal lambda class (tink/okhttp ComponentBridge case 8), no app caller of kind 9
                builder4.componentBridge = new ComponentBridge(8);
// Left out of the build from src/main/java/unnamed/SingletonProvider.java: kind 0's client added a ClientInterceptor, which exists nowhere and leaves no trace of what it did; nothing in the app (nor in the first commit) builds SingletonProvider kind 0
                ClientInterceptor interceptor = new ClientInterceptor((byte) 1);
                /**
                 * addInterceptor adds it to OkHttp's application interceptors, so it sees each
                 * call once, before redirects and retries, in the order the interceptors were
                 * added.
                 */
                builder.addInterceptor(interceptor);
