// Stand-in for the Places SDK class com.google.android.libraries.places.api.model.Place: a picked
// place with its name, address and coordinates.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public class Place implements Parcelable {

    /**
     * The SDK's Field enum has many more values than these.
     */
    public enum Field {
        ID, NAME, PHOTO_METADATAS, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG
    }

    private final String name;
    private final String address;
    private final LatLng latLng;

    /**
     * In the SDK, Place is abstract and is made with Place.builder(); this public constructor
     * exists only in this stub.
     */
    public Place(String name, String address, LatLng latLng) {
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeParcelable(latLng, flags);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in.readString(), in.readString(), in.readParcelable(LatLng.class.getClassLoader()));
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
