/*
 * Contract that produces a Mapper from a context provider and an emitter.
 */
package unnamed;

public interface MapFunction extends Mapper {
    Mapper map(CoroutineContextProvider context, Emitter emitter);
}
