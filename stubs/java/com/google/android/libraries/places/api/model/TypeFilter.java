// Stand-in for the Places SDK enum com.google.android.libraries.places.api.model.TypeFilter.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    CITIES
}
