package e

/** Implemented or held by MultiDelegate; nothing is called on it. */
interface a_2
