/*
 * Runtime-retained annotation naming a lifecycle event, so reflection can read its value.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import androidx.lifecycle.Lifecycle;

@Retention(RetentionPolicy.RUNTIME)
public @interface LifecycleHandler {
  Lifecycle.Event value();
}
