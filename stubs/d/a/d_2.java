// Stand-in for the DI library's factory of dispatching injectors.
package d.a;

import java.util.Map;

public final class d_2 {

    public static <T> c_2<T> b(Map<Class<? extends T>, e.a.a_2<b_2.b_3<? extends T>>> injectorFactories) {
        return new c_2<>(injectorFactories);
    }
}
