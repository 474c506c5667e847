// Left out of the build from src/main/java/unnamed/CommandHandlerRunnable.java: WorkManager library lambda cases calling package-private DelayMetCommandHandler members
                DelayMetCommandHandler.a(this.handler);
                /**
                 * Each case passes on only the handler stored in this runnable.
                 */
                DelayMetCommandHandler.b(this.handler);
