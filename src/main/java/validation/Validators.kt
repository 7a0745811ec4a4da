package validation

/** Input patterns the forms check. */
object Validators {
    /** An IFSC code: four letters, a zero, then six letters or digits (e.g. SBIN0001234). */
    @JvmField
    val ifscRegex = Regex("^[A-Z]{4}0[A-Z0-9]{6}$")
}
