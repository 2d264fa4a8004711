// Stand-in for the map search SDK (in place of the served jar, whose search only reaches AMap's servers): searches a small place file (places.txt beside this package: name, address, city, lat, lon) by keyword and city, or within a bound (nearest first), and gives the first page; rCode 1000 is success.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private static List<String[]> places;
    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Delivers the result to the listener on the main thread. */
    public void searchPOIAsyn() {
        // Unlike the SDK, which searches on a background thread, the whole lookup runs here on the
        // calling thread; only the listener call is posted to the main looper, so when called on
        // the main thread it still arrives after this method returns.
        PoiResult result = null;
        int code = 1000;
        try {
            String keyword = query.getQueryString() == null ? "" : query.getQueryString().trim();
            String city = query.getCity() == null ? "" : query.getCity().trim();
            final SearchBound b = bound;
            List<PoiItem> found = new ArrayList<>();
            for (String[] r : places()) {
                if ((r[0].contains(keyword) || r[1].contains(keyword))
                        && (city.isEmpty() || r[2].startsWith(city) || city.startsWith(r[2]))) {
                    PoiItem item = new PoiItem(new LatLonPoint(Double.parseDouble(r[3]), Double.parseDouble(r[4])), r[0], r[1]);
                    if (b == null || b.distanceTo(item) <= b.radius) {
                        found.add(item);
                    }
                }
            }
            if (b != null) {
                Collections.sort(found, new Comparator<PoiItem>() {
                    @Override
                    public int compare(PoiItem x, PoiItem y) {
                        return Float.compare(b.distanceTo(x), b.distanceTo(y));
                    }
                });
            }
            // Only the first page ever comes back: Query here has no setPageSize or setPageNum, so
            // the size stays 20, while the SDK's Query lets both be set.
            result = new PoiResult(new ArrayList<>(found.subList(0, Math.min(found.size(), Math.max(1, query.getPageSize())))));
        } catch (IOException | RuntimeException e) {
            code = 1900;
        }
        final PoiResult delivered = result;
        final int rCode = code;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPoiSearched(delivered, rCode);
            }
        });
    }

    private static synchronized List<String[]> places() throws IOException {
        if (places == null) {
            InputStream in = PoiSearch.class.getResourceAsStream("/com/amap/api/services/places.txt");
            if (in == null) {
                throw new IOException("places.txt not found");
            }
            List<String[]> rows = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    String[] row = line.split("\t");
                    if (row.length == 5) {
                        rows.add(row);
                    }
                }
            }
            places = rows;
        }
        return places;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
    }

    /** A circle around a point; the radius is in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }

        float distanceTo(PoiItem item) {
            float[] metres = new float[1];
            Location.distanceBetween(center.getLatitude(), center.getLongitude(),
                    item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude(), metres);
            return metres[0];
        }
    }

    public static class Query {
        private final String queryString;
        private final String city;
        private int pageSize = 20;

        /** ctgr (place type) is ignored: the place file has no types. */
        public Query(String query, String ctgr, String city) {
            this.queryString = query;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }
    }
}
