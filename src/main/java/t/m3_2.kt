package t

import app.flow.MultiDelegate

/** A suspended MultiDelegate.awaitReady. */
class m3_2(@JvmField val owner: MultiDelegate, c: u5.c_2) : w5.LabelledFrame(c) {

    override fun reenter(): Any? = owner.awaitReady(this)
}
