/*
 * Wraps one value, which may be null.
 */
package optionals

class OptionalValue(val value: Any?)
