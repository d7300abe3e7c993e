package app.io

import java.util.RandomAccess
import okio.Buffer
import okio.ByteString
import kotlin.math.min

/**
 * keys[i] and values[i] belong together; the list exposes only the keys.
 */
class KeyOptions private constructor(
        internal val keys: Array<ByteString>,
        internal val values: IntArray
) : AbstractList<ByteString>(), RandomAccess {
        override val size: Int
                get() = keys.size
        override fun get(index: Int): ByteString = keys[index]

        companion object TrieBuilder {
                /**
                 * This method visits the tree in pre-order: it writes the current node, then the current node's
                 * children, then the current node's siblings. Siblings are written in a loop, and children are
                 * written recursively.
                 *
                 * The distance from each child to its parent must be precomputed. This is stored in
                 * [offset] and is adjusted for each subtree.
                 *
                 * @param offset the number of ints preceding this trie. Used to compute distance-to-parent for
                 * each child written.
                 */
                fun writeTrie(
                        offset: Long,
                        buffer: BitBuffer,
                        byteStringOffset: Int,
                        byteStrings: List<ByteString>,
                        fromIndex: Int,
                        toIndex: Int,
                        indexes: List<Int>
                ) {
                        // An empty range has no node to write.
                        require(fromIndex < toIndex)
                        for (i in fromIndex until toIndex) {
                                // Every string must reach at least byteStringOffset. Only the
                                // first one is tested for ending exactly here, at the check on
                                // from.size().
                                require(byteStrings[i].size() >= byteStringOffset)
                        }

                        var prefixIndex = -1
                        var fromIndex = fromIndex

                        // If the search is complete at a node, write the node.
                        var from = byteStrings[fromIndex]
                        val to = byteStrings[toIndex - 1]
                        // A string that ends at this node becomes its prefix match. It leaves the
                        // range so that only longer strings form children.
                        if (byteStringOffset == from.size()) {
                                prefixIndex = indexes[fromIndex]
                                fromIndex++
                                from = byteStrings[fromIndex]
                        }

                        // Runs of equal bytes at byteStringOffset are each treated as one child,
                        // so equal bytes must be adjacent, for example by sorting. If the first
                        // and last bytes match, the whole range shares the byte and a scan node is
                        // written, whose header begins with a negative byte count. Otherwise a
                        // select node is written, whose header begins with a positive child count.
                        if (from.getByte(byteStringOffset) != to.getByte(byteStringOffset)) {
                                // If the search strings are different, this node must have children.

                                // Write the information section
                                var childCount = 1
                                for (i in fromIndex + 1 until toIndex) {
                                        if (byteStrings[i - 1].getByte(byteStringOffset) != byteStrings[i].getByte(byteStringOffset)) {
                                                childCount++
                                        }
                                }
                                // Children follow the two header words, the option bytes and the child pointers.
                                val childrenOffset = offset + bufferIntCount(buffer) + 2 + 2L * childCount

                                // writeInt the number of options and the result if there was one
                                buffer.writeInt(childCount)
                                // -1 when no string ends at this node.
                                buffer.writeInt(prefixIndex)

                                // writeInt the option information.
                                run {
                                        var i = fromIndex
                                        while (i < toIndex) {
                                                val codePoint = byteStrings[i].getByte(byteStringOffset)
                                                if (i == fromIndex || codePoint != byteStrings[i - 1].getByte(byteStringOffset)) {
                                                        // Bytes are stored unsigned (0..255), so 0xE9 is
                                                        // written as 233, not -23.
                                                        buffer.writeInt(codePoint.toInt() and 0xff)
                                                }
                                                i++
                                        }
                                }

                                // Write the children into a separate buffer.
                                val childBuffer = BitBuffer()
                                var rangeStart = fromIndex
                                while (rangeStart < toIndex) {
                                        val from = byteStrings[rangeStart].getByte(byteStringOffset)
                                        var rangeEnd = toIndex
                                        for (j in rangeStart + 1 until toIndex) {
                                                if (from != byteStrings[j].getByte(byteStringOffset)) {
                                                        rangeEnd = j
                                                        break
                                                }
                                        }

                                        // A single string that ends right after this byte is a
                                        // leaf. Its value index is written in place of a child
                                        // pointer.
                                        if (rangeStart + 1 == rangeEnd &&
                                                byteStringOffset + 1 == byteStrings[rangeStart].size()) {
                                                // If the remaining byte string is a match, we're done.
                                                buffer.writeInt(indexes[rangeStart])
                                        } else {
                                                // If the remaining byte string isn't exhausted, this must be a non-terminal node.
                                                buffer.writeInt(
                                                        ((childrenOffset + bufferIntCount(childBuffer)).toInt() * -1))
                                                // The pointer written above is childrenOffset plus
                                                // what earlier siblings already put in childBuffer,
                                                // negated. The child is built with that same base so
                                                // its own offsets line up.
                                                writeTrie(childrenOffset, childBuffer, byteStringOffset + 1,
                                                        byteStrings, rangeStart, rangeEnd, indexes)
                                        }
                                        rangeStart = rangeEnd
                                }
                                // Children go after all option bytes and pointers, which is the
                                // position childrenOffset assumed.
                                buffer.append(childBuffer)
                        } else {
                                // If the search strings are the same, this node is a prefix to a value.

                                // The number of consecutive identical bytes in from and to.
                                var scanByteCount = 0
                                var j = byteStringOffset
                                // Scanning stops at the shorter string's end or at the first
                                // differing byte. For example, "abcx" and "abcy" at offset 0 give
                                // 3.
                                while (j < min(from.size(), to.size())) {
                                        if (from.getByte(j) != to.getByte(j)) break
                                        scanByteCount++
                                        j++
                                }

                                // The next node follows the two header words, the scanned bytes and one value word.
                                val scanOffset = offset + bufferIntCount(buffer) + 2 + scanByteCount + 1L

                                // Write the numbers of bytes to scan before indexes are applied.
                                buffer.writeInt(-scanByteCount)

                                // Write the result if there is one.
                                buffer.writeInt(prefixIndex)

                                // Write the data to travel in sequence.
                                j = byteStringOffset
                                while (j < byteStringOffset + scanByteCount) {
                                        // Stored unsigned, like the option bytes of a select node.
                                        val b = from.getByte(j).toInt() and 0xff
                                        buffer.writeInt(b)
                                        j++
                                }

                                // A lone remaining string must end exactly after the scanned
                                // bytes, and the check enforces this.
                                if (fromIndex + 1 == toIndex) {
                                        // There is no more data in the prefix match. This must be a simple value.
                                        check(byteStringOffset + scanByteCount == byteStrings[fromIndex].size())
                                        buffer.writeInt(indexes[fromIndex])
                                } else {
                                        // There's more data in the prefix match, so we must write the fully computed next node of
                                        // the trie.
                                        val childBuffer = BitBuffer()
                                        // childBuffer is still empty here, so this pointer equals
                                        // -scanOffset.
                                        buffer.writeInt(((bufferIntCount(childBuffer) + scanOffset).toInt() * -1))
                                        // The same range continues past the scanned bytes. A
                                        // string ending there becomes the child's prefix match.
                                        writeTrie(scanOffset, childBuffer, byteStringOffset + scanByteCount,
                                                byteStrings, fromIndex, toIndex, indexes)
                                        buffer.append(childBuffer)
                                }
                        }
                }

                /**
                 * Offsets are counted in ints, so the buffer's bitLength is divided by 4.
                 */
                fun bufferIntCount(buffer: BitBuffer) = (buffer.bitLength / 4)
        }

}

/** The trie's output buffer: okio's Buffer, with the two members the trie builder calls by these names. */
typealias BitBuffer = Buffer

/** Moves all of source's bytes to the end of this buffer. */
internal fun BitBuffer.append(source: BitBuffer) = writeAll(source)

/** The number of bytes in this buffer. */
internal val BitBuffer.bitLength: Long
        get() = size()
