package unnamed

/**
 * One row of the app's options bottom sheet.
 */
data class OptionItem(
    val title: String,
    val subtitle: String? = null,
    val iconRes: Int? = null,
    val emoji: String? = null,
    val isDanger: Boolean = false,
    val showCheck: Boolean = false,
    val action: () -> Unit
)
