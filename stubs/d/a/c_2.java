// Stand-in for the DI library's dispatching injector: finds the injector of the instance's own
// class in its map, builds it for that instance and injects.
package d.a;

import java.util.Map;

public final class c_2<T> implements b_2<T> {

    private final Map<Class<? extends T>, e.a.a_2<b_2.b_3<? extends T>>> injectorFactories;

    c_2(Map<Class<? extends T>, e.a.a_2<b_2.b_3<? extends T>>> injectorFactories) {
        this.injectorFactories = injectorFactories;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(T instance) {
        e.a.a_2<b_2.b_3<? extends T>> factory = injectorFactories.get(instance.getClass());
        if (factory == null) {
            throw new IllegalArgumentException("No injector bound for " + instance.getClass().getName());
        }
        ((b_2.b_3<T>) factory.a()).a(instance).a(instance);
    }
}
