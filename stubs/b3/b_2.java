/* Stand-in for the Google Mobile Ads SDK (its object wrapper); not the real SDK. */
package b3;

public class b_2<T> {
    public final T a;

    public b_2(T value) {
        this.a = value;
    }
}
