package x2

/** Implemented or held by MultiDelegate; nothing is called on it. */
interface b_2
