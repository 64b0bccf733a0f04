/*
 * Marks the wall-clock time source; it carries no state.
 */
package timing

class WallClock
