/*
 * The stages, in order, that a MultiDelegate's AtomicState passes through.
 */
package t

enum class CreationState {
    PENDING,
    CREATING,
    CREATED
}
