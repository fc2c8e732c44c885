/*
 * Declares an empty annotation type with no elements.
 */
package kotlin;

public @interface n0 {
}
