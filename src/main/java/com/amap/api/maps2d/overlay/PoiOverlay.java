package com.amap.api.maps2d.overlay;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Markers for a list of POIs (search results) on a 2D map: add them, take them off again, and
 * move the camera so that all of them show. (AMap's SDK does not ship this helper.)
 */
public class PoiOverlay {

    private final AMap map;
    private final List<PoiItem> pois;
    private final List<Marker> markers = new ArrayList<>();

    public PoiOverlay(AMap map, List<PoiItem> pois) {
        this.map = map;
        this.pois = pois != null ? pois : new ArrayList<PoiItem>();
    }

    /** One marker a POI, titled with its name and its address as the snippet. */
    public void addToMap() {
        for (PoiItem poi : pois) {
            LatLonPoint point = poi.getLatLonPoint();
            if (point == null) {
                continue;
            }
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(new LatLng(point.getLatitude(), point.getLongitude()))
                    .title(poi.getTitle())
                    .snippet(poi.getSnippet()));
            if (marker != null) {
                markers.add(marker);
            }
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /** Moves the camera onto the POIs: the one POI at its zoom, several so that all fit. */
    public void zoomToSpan() {
        List<LatLng> points = new ArrayList<>();
        for (PoiItem poi : pois) {
            LatLonPoint point = poi.getLatLonPoint();
            if (point != null) {
                points.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
        }
        if (points.isEmpty()) {
            return;
        }
        if (points.size() == 1) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(points.get(0), map.getCameraPosition().zoom));
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }
}
