// Stand-in for the DI library's null checks.
package d.b;

public final class f {

    public static <T> T a(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    public static <T> T b(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);
        return reference;
    }
}
