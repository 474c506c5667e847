package unnamed;

/**
 * Both dispatcher singletons are fixed once, during class initialisation.
 */
public abstract class DispatcherDefaults {
   public static final DefaultDispatcher defaultMode = DefaultDispatcher.INSTANCE;
   public static final IoDispatcher defaultStyle;

   static {
      // reading the value makes sure DispatcherConfig is initialised first
      int parallelism = DispatcherConfig.parallelism;
      defaultStyle = IoDispatcher.INSTANCE;
   }
}
