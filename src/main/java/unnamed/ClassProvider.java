package unnamed;

import kotlin.reflect.KDeclarationContainer;

/**
 * Declaration container that also exposes a Java Class through getTargetClass.
 */
public interface ClassProvider extends KDeclarationContainer {
    Class getTargetClass();
}
