// Stand-in for the DI library's injector type, with its factory (b_3) and its builder (a_2), which
// takes the instance in c and builds the injector in b.
package d.a;

public interface b_2<T> {

    void a(T instance);

    interface b_3<T> {
        b_2<T> a(T instance);
    }

    abstract class a_2<T> implements b_3<T> {

        @Override
        public final b_2<T> a(T instance) {
            c(instance);
            return b();
        }

        public abstract void c(T instance);

        public abstract b_2<T> b();
    }
}
