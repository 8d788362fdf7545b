package quota

/** How many reward-number ads count per day. */
class MaxAdTimesInitializer : () -> Int {
    override fun invoke(): Int = 5
}
