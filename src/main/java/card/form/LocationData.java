/*
 * Holds a location's coordinates, map url and title in public, mutable fields that the getters
 * return unchanged. The footer and LinkTarget build one from an android Location with url and
 * title null.
 */
package card.form;

/**
 * A location a user shares or a bot sends: coordinates with an optional title and map url.
 */
public class LocationData {
    public double latitude;
    public double longitude;
    public String url;
    public String title;

    public LocationData(double latitude, double longitude, String url, String title) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.url = url;
        this.title = title;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getUrl() {
        return this.url;
    }

    public String getTitle() {
        return this.title;
    }
}
