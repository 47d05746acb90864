/* Stand-in for the Google Mobile Ads SDK (reads its flags); not the real SDK. */
package d3;

public class rk {
    public static final rk d = new rk();
    public final Flags c = new Flags();

    public static class Flags {
        /** A flag's value: its default, as nothing sets flags here. */
        public <T> T a(yn<T> flag) {
            return flag.a;
        }
    }
}
