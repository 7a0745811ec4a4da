/*
 * Holds one slider entry as a mutable image resource id.
 */
package models

data class SliderItem(var imageRes: Int)
