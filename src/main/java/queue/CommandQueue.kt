/*
 * Holds the commands that are waiting and the one that is running now.
 */
package queue

import command.QueuedCommand

/** Commands waiting to run in order; none runs while [activeCommand] is set. */
class CommandQueue {
    @JvmField val pendingCommands = ArrayList<QueuedCommand>()
    @JvmField var activeCommand: QueuedCommand? = null
}
