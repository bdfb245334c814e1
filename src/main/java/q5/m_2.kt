package q5

object m_2 {
    /** What a finished suspending call gives. */
    @JvmField
    val a: Unit = Unit
}
