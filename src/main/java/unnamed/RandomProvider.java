/*
 * Supplies the Random that the PlatformRandom base uses. Each call reads it from randomHolder and
 * casts the result.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends PlatformRandom {
    public final ThreadLocalFactory randomHolder = new ThreadLocalFactory((byte) 5);

    @Override
    public final Random getRandom() {
        Object random = this.randomHolder.get();
        return (Random) random;
    }
}
