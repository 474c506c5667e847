package unnamed;

/**
 * Класс SuspendLambdaBase: Базовый класс suspend-лямбды с фиксированной арностью.
 */
public abstract class SuspendLambdaBase extends Continuation2 implements ArityFunction {
    /**
     * Fixed at construction and reported by getArity.
     */
    private final int arity;

    /**
     * Конструктор для создания экземпляра из лямбда-вызова.
     *
     * @param arity      Количество аргументов функции.
     * @param completion Следующий слой управления.
     */
    public SuspendLambdaBase(int arity, Resumable completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        // With no completion, LambdaRenderer produces the text; once a completion is present, the
        // base class text is used.
        if (getCompletion() == null) {
            LambdaReflection.INSTANCE.getClass();
            return LambdaRenderer.render(this);
        }
        return super.toString();
    }
}
