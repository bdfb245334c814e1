package t

/** What MultiDelegate's state constructor is given; nothing is read from it. */
class j3_2
