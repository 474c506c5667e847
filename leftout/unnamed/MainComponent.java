// Left out of the build from src/main/java/unnamed/MainComponent.java: library roles (view-model factory, datatransport scheduler config, menu callbacks) merged into this class
import android.os.SystemClock;
import android.view.MenuItem;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
    @Override
    public uv2 a(Class cls) {
        return p41.r(cls);
    }
    @Override
    public uv2 b(Class modelClass, co1 extras) {
        // The extras are ignored. For a given class, b and h therefore create the same model as a.
        return a(modelClass);
    }
    /**
     * c, f, g and j have empty bodies, so those callbacks have no effect here.
     */
    @Override
    public void c() {
    }
    @Override
    public boolean d(wi1 menu, MenuItem item) {
        // Always returns false, whatever the menu or item.
        return false;
    }
    @Override
    public long e() {
        // elapsedRealtime counts milliseconds since boot, including deep sleep. It keeps advancing
        // while the device sleeps and is not affected by changes to the wall clock.
        return SystemClock.elapsedRealtime();
    }
    @Override
    public void f() {
    }
    @Override
    public void g(int i, Object o) {
    }
    @Override
    public Object get() {
        // Builds a scheduler config: DEFAULT is 30s, HIGHEST is 1s, and VERY_LOW is 1 day, which
        // also requires device idle. All have a 1-day ceiling.
        zn0 clock = new zn0();
        HashMap map = new HashMap<>();
        Set set = Collections.EMPTY_SET;
        if (set != null) {
            wh a = new wh(30000L, 86400000L, set);
            map.put(ay1.DEFAULT, a);
            if (set != null) {
                wh a2 = new wh(1000L, 86400000L, set);
                map.put(ay1.HIGHEST, a2);
                if (set != null) {
                    ea2[] flags = {ea2.DEVICE_IDLE};
                    Set idleFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
                    if (idleFlags != null) {
                        wh a3 = new wh(86400000L, 86400000L, idleFlags);
                        map.put(ay1.VERY_LOW, a3);
                        // Every ay1 priority must have an entry, or no config is returned.
                        if (map.keySet().size() >= ay1.values().length) {
                            new HashMap<>();
                            return new vh(clock, map);
                        }
                        f.i("Not all priorities have been configured");
                        return null;
                    }
                    qn1.f("Null flags");
                    return null;
                }
                qn1.f("Null flags");
                return null;
            }
            qn1.f("Null flags");
            return null;
        }
        qn1.f("Null flags");
        return null;
    }
    @Override
    public uv2 h(b00 modelClass, co1 extras) {
        // The wrapped class is taken out first and the call goes through b, which in turn calls a,
        // so all three creation paths end in the same place.
        Class cls = modelClass.a();
        return b(cls, extras);
    }
    @Override
    public sk2 i(qk2 request) {
        // Each call builds a new qu0 from the request's five fields, in order. Nothing is cached
        // or shared between calls.
        return new qu0(request.a, request.b, request.c, request.d, request.e);
    }
    @Override
    public void j(wi1 menu) {
    }
