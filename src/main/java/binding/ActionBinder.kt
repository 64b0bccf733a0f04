/*
 * Declares ActionBinder, an empty class with no members.
 */
package binding

class ActionBinder
