package v6

/** What MultiDelegate kind 13 holds; nothing is called on it. */
class b_2
