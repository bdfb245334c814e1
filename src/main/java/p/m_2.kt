package p

/** Holds the e.a_2 given to MultiDelegate. */
class m_2(@JvmField val a: e.a_2)
