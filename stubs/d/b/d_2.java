// Stand-in for the DI library's instance factory: a factory that always answers one object.
package d.b;

public final class d_2 {

    public static <T> c_2<T> b(final T instance) {
        return () -> instance;
    }
}
