package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps the annotation readable by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface LifecycleHandler {
  LifecycleEvent value();
}
