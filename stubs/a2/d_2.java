/* Stand-in for the Google Mobile Ads SDK (its ad request, under the minified name the app calls); not the real SDK. */
package a2;

public class d_2 {
    public d_2(a_2 builder) {
    }

    /** The request's builder. */
    public static class a_2 {
    }
}
