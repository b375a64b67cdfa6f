// Stands in for Places' TypeFilter: the kind of places autocomplete may suggest.
package com.google.android.libraries.places.api.model

enum class TypeFilter { CITIES }
