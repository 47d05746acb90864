/*
 * Declares two boolean switches that callers query to gate features.
 */
package app.core;

public interface FlagSource {
  boolean isEuidServiceEnabled();

  boolean isEuidClientEnabled();
}
