/*
 * An empty class with no state and no members.
 */
package logging

class ErrorLogger
