// Stand-in for the DI library's factory type: a provider that the generated graph implements.
package d.b;

public interface c_2<T> extends e.a.a_2<T> {
}
