/*
 * Builds one ux1 when the class loads. The first map links ProviderRegistry2, fm1 and em1 to tg.a,
 * sg.a and rg.a, and the second map stays empty because it only has entries removed.
 */
package unnamed;

import java.util.HashMap;

public abstract class ProviderRegistry2 {
    public static final ux1 registry;

    static {
        final HashMap hashMap = new HashMap<>();
        final HashMap hashMap2 = new HashMap<>();
        hashMap.put(ProviderRegistry2.class, tg.a);
        hashMap2.remove(ProviderRegistry2.class);
        hashMap.put(fm1.class, sg.a);
        hashMap2.remove(fm1.class);
        hashMap.put(em1.class, rg.a);
        hashMap2.remove(em1.class);
        registry = new ux1(new HashMap(hashMap), new HashMap(hashMap2));
    }
}
