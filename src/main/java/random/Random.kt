package random

import java.io.Serializable

/**
 * An abstract class that provides a way to generate pseudo-random numbers.
 *
 * The companion object [Default] extends this class and delegates to a shared default instance.
 */
public abstract class Random {

abstract fun nextBits(bitCount: Int): Int

abstract fun nextInt(): Int

    open fun nextIntRange(from: Int, until: Int): Int {
        checkRangeNotEmpty(from, until)
        val n = until - from
        if (n > 0 || n == Int.MIN_VALUE) {
            // A power of two, including Int.MIN_VALUE, needs only floorLog2(n) raw bits. For n = 8
            // that is 3 bits.
            val bits = if ((-n and n) == n) { 
                nextBits(floorLog2(n))
            } else {
                var v: Int
                var bits: Int
                do {
                    v = nextInt() ushr 1 // unsigned to retain uniformity
                    bits = v % n 
                } while (v - bits + (n-1) < 0) // reroll against non-uniformity
                bits
            }
            return from + bits
        } else {
            // The span exceeds Int.MAX_VALUE, so full ints are drawn until one falls inside the
            // range.
            while (true) {
                val v = nextInt()
                if (v in from until until) return v 
            }
        }
    }

    
public companion object Default: Random(), Serializable {
        
private val defaultRandom: Random = object : Random() {
            private val source = java.util.Random()

            override fun nextBits(bitCount: Int): Int = takeUpperBits(source.nextInt(), bitCount)

            override fun nextInt(): Int = source.nextInt()
        }

        override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)

        override fun nextInt(): Int = defaultRandom.nextInt()

        override fun nextIntRange(from: Int, until: Int): Int = defaultRandom.nextIntRange(from, until)

}

}
