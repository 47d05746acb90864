/* Stand-in for the Google Mobile Ads SDK (a flag with its default value); not the real SDK. */
package d3;

public class yn<T> {
    public final T a;

    public yn(T defaultValue) {
        this.a = defaultValue;
    }
}
