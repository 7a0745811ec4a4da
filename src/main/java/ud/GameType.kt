package ud

/** The three kinds of market a result, rate or bid belongs to. */
enum class GameType { GAME, STAR, JACKPOT }
