// Stand-in for the Places SDK interface com.google.android.libraries.places.api.net.PlacesClient
// (the app only keeps the client).
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
