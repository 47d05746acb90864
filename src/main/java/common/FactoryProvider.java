/*
 * Supplies an AdFactory through its single createFactory method.
 */
package common;

public interface FactoryProvider {
    AdFactory createFactory();
}
