/*
 * Nested data classes that Jackson serialises through their getter annotations, each level
 * wrapping exactly one field.
 */
package app.requests

import com.fasterxml.jackson.annotation.JsonProperty

/** The body of a conversation rating: message.submitted_values.csat_survey_response.rating. */
data class CsatRequest(@get:JsonProperty("message") val message: CsatData)

data class CsatData(@get:JsonProperty("submitted_values") val submittedValues: CsatAttributes)

data class CsatAttributes(@get:JsonProperty("csat_survey_response") val csatSurveyResponse: CsatRating)

/**
 * The rating is sent as a plain integer; no range is checked here.
 */
data class CsatRating(@get:JsonProperty("rating") val rating: Int)
