package k

object z_2 {
    /** The text followed by the number. */
    @JvmStatic
    fun i(text: String, number: Int): String = text + number
}
