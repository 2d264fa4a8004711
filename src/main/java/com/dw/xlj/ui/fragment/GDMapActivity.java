/*
 * Fills a list with places around the device and returns the one the user picks. loadData wires
 * the list, then takes GPS's last known fix or waits for one new fix. onLocationChanged saves the
 * coordinates and starts a place search within a radius of 2000 around that point. onPoiSearched
 * saves the first place's snippet as the address and fills the list. A pick here or in
 * GDMapSearchActivity both end in finishWith, which hands back the PoiItem with RESULT_OK.
 */
package com.dw.xlj.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dw.xlj.R;
import com.dw.xlj.adapter.PoiSearchAdapter;
import com.dw.xlj.base.BaseActivity;
import com.dw.xlj.databinding.FragmentGdMapBinding;
import com.dw.xlj.ui.activity.GDMapSearchActivity;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.widgets.recycler.BaseRecyclerAdapter;

/**
 * Locates the device (the caller holds the fine-location permission), stores the location under
 * realLongitude, realLatitude and realAddress, and lists the places around it. A place picked
 * here or in the search goes back as the PoiItem extra "result".
 */
public class GDMapActivity extends BaseActivity<FragmentGdMapBinding> implements View.OnClickListener, LocationListener, PoiSearch.OnPoiSearchListener {
    /**
     * Request code that marks the search screen's answer in onActivityResult.
     */
    private static final int REQUEST_SEARCH = 1;
    private PoiSearchAdapter adapter;
    private LocationManager locationManager;

    @Override
    public int setContentView() {
        return R.layout.fragment_gd_map;
    }

    @Override
    protected void loadData() {
        mBinding.setActivity(this);
        adapter = new PoiSearchAdapter();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter holds only the PoiItems added in onPoiSearched, so the cast holds
                // for any row the list shows.
                finishWith((PoiItem) adapter.getItems().get(position));
            }
        });
        mBinding.listView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.listView.setAdapter(adapter);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is consulted. A null here means no fix is cached, and the else
        // branch waits for one.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location != null) {
            // A cached fix is handled exactly as a fresh update would be.
            onLocationChanged(location);
        } else {
            // No fix yet: the first one to arrive fills the screen.
            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this, null);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Coordinates are stored as decimal strings, e.g. a longitude of 116.4 becomes "116.4".
        SpUtils.putString("realLongitude", String.valueOf(location.getLongitude()));
        SpUtils.putString("realLatitude", String.valueOf(location.getLatitude()));
        // The query carries no keyword. The bound set below is what ties the results to the
        // surroundings.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        PoiSearch search = new PoiSearch(this, query);
        // LatLonPoint takes latitude first, the reverse of the order in which the two values were
        // stored above.
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(location.getLatitude(), location.getLongitude()), 2000));
        search.setOnPoiSearchListener(this);
        search.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only code 1000 counts as success here. Any other code leaves the list and the stored
        // address as they were.
        if (rCode == 1000) {
            // The nearest place's address stands for the device's address.
            SpUtils.putString("realAddress", result.getPois().isEmpty() ? "" : result.getPois().get(0).getSnippet());
            // Clearing first stops a later result from appending to the places an earlier one
            // listed.
            adapter.clearItems();
            adapter.addItems(result.getPois());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.search_text:
                startActivityForResult(new Intent(this, GDMapSearchActivity.class), REQUEST_SEARCH);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the search screen gives no RESULT_OK, so this screen stays open.
        if (requestCode == REQUEST_SEARCH && resultCode == Activity.RESULT_OK && data != null) {
            finishWith((PoiItem) data.getParcelableExtra("result"));
        }
    }

    /**
     * Both pick paths end here: the place goes back under "result" and the screen closes.
     */
    private void finishWith(PoiItem item) {
        Intent intent = new Intent();
        intent.putExtra("result", item);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the single-update listener in case no fix ever arrived, so the service stops
        // calling back into this activity.
        locationManager.removeUpdates(this);
        super.onDestroy();
    }

    /**
     * This callback and the two provider callbacks below are required by LocationListener and do
     * nothing.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
