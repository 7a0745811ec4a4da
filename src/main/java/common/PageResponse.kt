package common

/** One page of a list: its entries, its index (number) and the page count. */
data class PageResponse<T>(
    val content: List<T> = emptyList(),
    val totalElements: Long = 0,
    val number: Int = 0,
    val totalPages: Int = 0
)
