/*
 * createFactory makes a new plain AdFactory on each call.
 */
package common;

public class ContextProvider {
    public AdFactory createFactory() {
        return new AdFactory();
    }
}
