/*
 * Single-method contract for reading whether a boolean flag is on.
 */
package app.flags;

public interface BooleanFlag {
  boolean isEnabled();
}
