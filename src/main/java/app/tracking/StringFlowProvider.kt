package app.tracking

import wl0.r_2

interface StringFlowProvider {

    /**
     * Exposes string values as an r_2 rather than a single read.
     */
    fun flow(): r_2<String>
}
