// Stand-in for the DI library's provider type, under the shortened name the generated graph uses.
package e.a;

public interface a_2<T> {

    T a();
}
