package common

/** The body of a paged list request. */
open class PageQuery(
    val pageNumber: Int,
    val pageSize: Int,
    val search: String? = null,
    val sortDirection: SortDirection? = null,
    val sortKey: String? = null
)
