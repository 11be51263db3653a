// Stand-in for the DI library's caching provider: the delegate is asked once, then its object is
// handed out on every later call.
package d.b;

import e.a.a_2;

public final class b_2<T> implements a_2<T> {

    private a_2<T> delegate;

    private T instance;

    private b_2(a_2<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> a_2<T> b(a_2<T> delegate) {
        return new b_2<>(delegate);
    }

    @Override
    public synchronized T a() {
        if (delegate != null) {
            instance = delegate.a();
            delegate = null;
        }
        return instance;
    }
}
