package random

internal fun emptyRangeMessage(from: Any, until: Any): String = "Random range is empty: [$from, $until)."

internal fun checkRangeNotEmpty(from: Int, until: Int) {
    require(until > from) { emptyRangeMessage(from, until) }
}

/*
Returns floor(log2(value)) for a positive value.
 */
internal fun floorLog2(value: Int): Int {
    // For 8 there are 28 leading zero bits, so the result is 31 - 28 = 3.
    return 31 - value.countLeadingZeroBits()
}

/**
 * Returns a random [Int] number within the specified range.
 *
 * The number is generated from a uniform distribution between the first endpoint (inclusive)
 * and the last endpoint (inclusive).
 * If the range is empty the exception will be thrown.
 *
 * @throws IllegalArgumentException if the range is empty.
 *
 */
public fun Random.nextInt(range: IntRange): Int {
    if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $range")
    return when {
        // The inclusive last becomes an exclusive bound. When last is Int.MAX_VALUE, the range is
        // shifted down one and 1 is added back.
        range.last < Int.MAX_VALUE -> nextIntRange(range.first, range.last + 1)
        range.first > Int.MIN_VALUE -> nextIntRange(range.first - 1, range.last) + 1
        else -> nextInt()
    }
}

/*
Takes the upper `bits` bits of `current`; yields 0 when `bits` is 0.
 */
internal fun takeUpperBits(current: Int, bits: Int): Int {
    val shifted = current ushr (Int.SIZE_BITS - bits)
    // The mask is all ones for bits > 0 and zero for bits == 0. Without it, a shift by 32 acts as
    // a shift by 0 and would return current unchanged.
    val mask = (-bits) shr 31
    return shifted and mask
}
