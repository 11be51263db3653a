// Stand-in for the DI library's map builder: collects entries in order, then hands out the map.
package d.b;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class e_2<K, V> {

    private final Map<K, V> map;

    private e_2(int size) {
        map = new LinkedHashMap<>(size);
    }

    public static <K, V> e_2<K, V> b(int size) {
        return new e_2<>(size);
    }

    public e_2<K, V> c(K key, V value) {
        map.put(key, value);
        return this;
    }

    public Map<K, V> a() {
        return Collections.unmodifiableMap(map);
    }
}
