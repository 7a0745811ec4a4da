/*
 * The order, ascending or descending, in which a PageQuery asks for sorting.
 */
package common

enum class SortDirection { ASC, DESC }
