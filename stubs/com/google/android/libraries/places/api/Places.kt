// Stands in for Places' Places entry point and its client. Autocomplete matches the query, ignoring case and accents,
// against the cities listed in places/cities.txt (read from the class path; lines "id;name;country;latitude;longitude")
// and fetchPlace returns the asked fields of the city with that id.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import java.text.Normalizer

object Places {
    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        require(apiKey.isNotBlank()) { "API key must not be empty" }
        this.apiKey = apiKey
    }

    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        checkNotNull(apiKey) { "Places must be initialized first" }
        return CityPlacesClient
    }
}

private class City(val id: String, val name: String, val fullText: String, val latLng: LatLng)

private object CityPlacesClient : PlacesClient {
    private val cities: List<City> by lazy {
        val stream = checkNotNull(javaClass.getResourceAsStream("/places/cities.txt")) { "places/cities.txt is not on the class path" }
        stream.bufferedReader(Charsets.UTF_8).useLines { lines ->
            lines.filter { it.isNotBlank() && !it.startsWith("#") }.map { line ->
                val (id, name, country, latitude, longitude) = line.split(";").map { it.trim() }
                City(id, name, "$name, $country", LatLng(latitude.toDouble(), longitude.toDouble()))
            }.toList()
        }
    }

    private fun normalize(text: String) =
            Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "").lowercase()

    /**
     * The request's type filter and session token are not read here, unlike Places, which limits
     * suggestions to the filter's types.
     */
    override fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val query = normalize(request.query.trim())
        val matches = cities.mapNotNull { city ->
            val start = normalize(city.fullText).indexOf(query)
            if (query.isEmpty() || start < 0) null else start to AutocompletePrediction(city.id, city.fullText, start, start + query.length)
        }
        // Names that start with the query come first.
        val predictions = matches.sortedBy { (start, _) -> start != 0 }.map { it.second }
        // The task is already complete when it is returned, unlike Places, whose task completes
        // only after a network request.
        return Tasks.forResult(FindAutocompletePredictionsResponse(predictions))
    }

    override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        val city = cities.firstOrNull { it.id == request.placeId }
                ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.ERROR, "Unknown place id: ${request.placeId}")))
        val fields = request.placeFields
        return Tasks.forResult(FetchPlaceResponse(Place(
                city.id.takeIf { Place.Field.ID in fields },
                city.name.takeIf { Place.Field.NAME in fields },
                city.latLng.takeIf { Place.Field.LAT_LNG in fields })))
    }
}
