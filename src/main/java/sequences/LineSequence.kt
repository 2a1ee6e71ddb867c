/*
 * Yields lines from a reader lazily until readLine returns null, and requires kind 4 at
 * construction. Each new iterator continues from wherever the reader stopped.
 */
package sequences

import java.io.BufferedReader

class LineSequence(private val reader: BufferedReader, kind: Int) : Sequence<String> {
    init {
        require(kind == 4)
    }

    override fun iterator(): Iterator<String> = generateSequence { reader.readLine() }.iterator()
}
