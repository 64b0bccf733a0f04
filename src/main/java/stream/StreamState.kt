/*
 * Lists a stream's lifecycle stages; StreamTask moves an Open stream to Healthy.
 */
package stream

enum class StreamState {
    Initial,
    Open,
    Healthy
}
