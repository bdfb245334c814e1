package f0

/** Held by MultiDelegate and given back by u(); nothing is called on it. */
interface x0_2
