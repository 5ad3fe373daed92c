/*
 * Shortens a stack trace by keeping at most ten back-to-back copies of any repeating block of
 * frames, such as deep recursion produces. getInstance lazily creates one shared instance.
 */
package app.util

import android.widget.SeekBar
import core.Marker
import io.legado.app.lib.permission.PermissionChecker
import io.legado.app.lib.permission.PermissionHandler

class StackTraceCompactor : StackTraceFilter, Marker {
    override fun filter(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Maps each frame to the index where it was last seen, which gives the length of a
        // possible repeating block.
        val seenLines: MutableMap<StackTraceElement?, Int> = HashMap()
        val stackTraceElements = arrayOfNulls<StackTraceElement>(elements.size)
        var pos = 0
        // Counts the copies of the current block kept in a row and drops back to 1 at any ordinary
        // frame.
        var last = 1
        var i = 0
        while (i < elements.size) {
            val element = elements[i]

            val lastIndex = seenLines[element]
            if (lastIndex != null) {
                // The candidate block runs from i to i + (i - lastIndex) and must fit inside the
                // array before it is compared.
                val future = i * 2 - lastIndex
                if (future <= elements.size) {
                    var j = 0
                    while (j < i - lastIndex) {
                        val same = elements[lastIndex + j]!!.equals(elements[i + j])
                        if (!same) break
                        j++
                    }
                    // The block since the last occurrence repeats: keep at most 10 copies in a row
                    if (j == i - lastIndex) {
                        if (last < 10) {
                            System.arraycopy(
                                elements,
                                i,
                                stackTraceElements,
                                pos,
                                i - lastIndex
                            )

                            pos += i - lastIndex
                            last++
                        }

                        // Example: frames A B repeated 15 times give a block of 2. The first pair
                        // is copied as ordinary frames, and nine more pairs are copied until last
                        // reaches 10. The remaining five pairs are skipped two frames at a time.
                        seenLines[element] = i
                        i += i - lastIndex
                        continue
                    }
                }
            }
            stackTraceElements[pos++] = elements[i]
            last = 1

            seenLines[element] = i
            i++
        }
        val result = stackTraceElements.copyOfRange(0, pos)
        // Returns the input array itself when nothing was dropped, otherwise the trimmed copy.
        return if (pos < elements.size) result else elements
    }

    companion object {
        @JvmField
        var instance: StackTraceCompactor? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): StackTraceCompactor {
            if (instance == null) {
                instance = StackTraceCompactor()
            }

            return instance!!
        }

        @JvmField
        @Volatile
        var permissionChecker: PermissionChecker? = null

        @JvmField
        @Volatile
        var permissionHandler: PermissionHandler? = null



        @JvmStatic
        fun checkSeekBar(seekBar: SeekBar) {
        }
    }
}
