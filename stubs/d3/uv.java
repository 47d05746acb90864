/* Stand-in for the Google Mobile Ads SDK (its adapter creator); not the real SDK. */
package d3;

public class uv {
}
