package unnamed;

public interface ClassProvider extends DeclarationContainer {
    Class getTargetClass();
}
