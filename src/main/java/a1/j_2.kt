package a1

/**
 * Three values by kind. Kind 29 holds the Context and two clocks; a log request holds the URL in V,
 * the batch in W and the API key in X.
 */
class j_2(@JvmField val V: Any?, @JvmField val W: Any?, @JvmField val X: Any?, @JvmField val kind: Int)
