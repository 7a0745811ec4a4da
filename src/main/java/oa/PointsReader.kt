package oa

import android.widget.EditText
import input.BidPointsReader

/** BidPointsReader.readPoints as extensions, as some boards call it. */
fun EditText.readPoints(): Int = BidPointsReader.readPoints(this)

/** BidPointsReader.readPoints as extensions, as some boards call it. */
fun EditText.toBidPoints(): Int = BidPointsReader.readPoints(this)
