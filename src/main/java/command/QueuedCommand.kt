/*
 * Holds one Runnable as a command's action.
 */
package command

class QueuedCommand(@JvmField val action: Runnable)
