/*
 * Shows a 2D AMap screen in one of two modes, chosen in onCreate from the injected routeObject
 * JSON. With non-zero coordinates it shows that destination with navigation and share actions;
 * otherwise it locates the device and lets the user pick a place, which it returns as the activity
 * result. In pick mode, a location fix or a finished map drag calls searchAddress, and the
 * reverse-geocode callback rebuilds poiItems, the list PoiAdapter shows; a suggestion picked in
 * InputtipsActivity runs a POI search that refills the same list. The selected* fields are shared
 * state that fixes, drags, list taps and geocode results overwrite in turn, and onClick reads them
 * to build the result. onLocationChanged acts only after the map has activated this
 * LocationSource, which happens once initMap enables my-location.
 */
package com.mimeno.sdk.amap.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.overlay.PoiOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mimeno.app.market.adapter.base.CommonAdapter;
import com.mimeno.app.market.adapter.base.CommonViewHolder;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.common.entity.ShareDialogItemBean;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.ShareDialog;
import com.mimeno.component.share.utils.CGMediaMessageAssembleUtil;
import com.mimeno.im.entity.LocationModel;
import com.mimeno.sdk.amap.AmapResource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MapActivity extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener, AMapLocationListener,
        AMap.OnMapTouchListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener {

    private static final String TAG = "MapActivity";
    private MapView mapView;
    private AMap aMap;
    private LocationSource.OnLocationChangedListener locationChangedListener;
    /**
     * locationMarker follows the device fix, with a chatbox icon in view mode and animated frames
     * in pick mode; centerMarker marks the destination and is removed and nulled in onTouch once a
     * drag is handled.
     */
    private Marker locationMarker, centerMarker;
    private BitmapDescriptor myPlaceIcon, chatboxIcon;
    /**
     * Center of the map view in its own pixel coordinates, set by the post in initMap; it stays
     * null in view mode, so onTouch never reverse-geocodes there.
     */
    private Point centerPoint;
    private GeocodeSearch geocodeSearch;
    /**
     * currentLatLng holds the latest device fix or search hit, selectedLatLng the point that the
     * send button returns, and destLatLng the route destination used for navigation.
     */
    private LatLng currentLatLng, selectedLatLng, destLatLng;
    /**
     * Province, city, district and township joined by onRegeocodeSearched; PoiAdapter prefixes it
     * to snippets, and onRegeocodeSearched strips it from the formatted address.
     */
    private String regionPrefix;
    /**
     * selectedName and selectedAddress go into the result Intent; selectedTitle is kept in step
     * with them by showLocation, list taps and geocode results.
     */
    private String selectedName = "", selectedTitle;
    private String selectedAddress;
    private ShareDialog shareDialog;
    /**
     * latitude, longitude, placeName and addressTitle come from routeObject; shareLocation and the
     * navigation actions read them instead of the selected* fields.
     */
    private double latitude;
    private double longitude;
    private String placeName;
    private String addressTitle;
    private ImageView centerImage;
    /**
     * Set by any ACTION_MOVE and cleared on the next ACTION_UP that is handled, so a plain tap
     * does not start a reverse geocode.
     */
    private boolean touchMoved;
    /**
     * City from the last reverse geocode, passed as the "city" extra to InputtipsActivity; it is
     * empty until the first result.
     */
    private String city = "";
    private FrameLayout addressTipLayout;
    private TextView sendButton, shareView;
    private LinearLayout searchEditLayout;
    private PoiAdapter poiAdapter;
    private ArrayList<PoiItem> poiItems;
    private ProgressBar progressBar;
    private ListView listView;
    private TextView locationText;
    private RelativeLayout navLayout;
    private EditText searchEdit;
    private TextView addressText;
    private ImageView locationImage;
    /**
     * Package-private so the generated injector in the same package can assign it; it holds the
     * destination JSON, or null when the activity was opened without one.
     */
    String routeObject;
    private PoiResult poiResult;
    private AMapLocationClientOption locationOption = null;
    private AMapLocationClient locationClient = null;
    /**
     * True until the first successful fix, which jumps the camera to zoom 17; later fixes animate
     * at the current zoom.
     */
    private boolean firstLocation = true;
    /**
     * Uptime of the last two ACTION_DOWN events, oldest first, compared in onTouch against a 500
     * ms window.
     */
    private long[] touchTimes = new long[2];
    private boolean hasTargetLocation = false;
    /**
     * True after a keyword POI search fills the list; PoiAdapter then builds addresses from each
     * item's province and city instead of regionPrefix. The locate button resets it.
     */
    private boolean fromSearch = false;
    /**
     * Gates sending: any non-null fix sets it while the listener is active, and a fix that carries
     * an error clears it again.
     */
    private boolean locationReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AmapResource.LayoutRes.activity_map);
        // Must run after setContentView and before routeObject is read below, because injection is
        // what fills routeObject from the intent extra.
        ARouter.getInstance().inject(this);
        mapView = findViewById(AmapResource.IdRes.mapview);
        addressTipLayout = findViewById(AmapResource.IdRes.address_tip);
        searchEditLayout = findViewById(AmapResource.IdRes.search_edit);
        mapView.onSaveInstanceState(savedInstanceState);
        // The MapView lifecycle is forwarded by hand, and onCreate must reach the MapView before
        // getMap is used in showLocation or initMap.
        mapView.onCreate(savedInstanceState);
        myPlaceIcon = BitmapDescriptorFactory.fromResource(AmapResource.DrawableRes.mimeno_map_my_place);
        chatboxIcon = BitmapDescriptorFactory.fromResource(AmapResource.DrawableRes.mimeno_map_location_chatbox);
        searchEdit = findViewById(AmapResource.IdRes.mimeno_common_search_et_content);
        navLayout = findViewById(AmapResource.IdRes.daohang);
        searchEdit.clearFocus();
        searchEdit.setSelected(false);
        addressText = findViewById(AmapResource.IdRes.address);
        shareView = findViewById(AmapResource.IdRes.share);
        locationImage = findViewById(AmapResource.IdRes.location_img);
        locationText = findViewById(AmapResource.IdRes.weizhi);
        // initViews assigns sendButton, which both branches below use, so it has to run first.
        initViews();
        if (routeObject != null && !TextUtils.isEmpty(routeObject)) {
            // Expects a flat map of string values under the keys longitude, latitude, title and
            // name. An absent or empty coordinate key is skipped; Double.parseDouble throws
            // NumberFormatException for non-numeric text, which nothing here catches.
            Map<String, String> dataBean = JsonHelper.getInstance().fromJson(routeObject,
                    new TypeReference<Map<String, String>>() {
                    });
            // When parsing yields null, neither branch below runs: locating is never started and
            // the send button keeps the state initViews gave it, while initMap still runs.
            if (dataBean != null) {
                String title = "";
                if (!TextUtils.isEmpty(dataBean.get("longitude"))) {
                    longitude = Double.parseDouble(dataBean.get("longitude"));
                }
                if (!TextUtils.isEmpty(dataBean.get("latitude"))) {
                    latitude = Double.parseDouble(dataBean.get("latitude"));
                }
                if (!TextUtils.isEmpty("title")) {
                    title = dataBean.get("title");
                }
                if (!TextUtils.isEmpty("name")) {
                    placeName = dataBean.get("name");

                }
                // A destination counts as present when either coordinate is non-zero, so a point
                // at exactly 0,0 falls into pick mode; latitude 39.9 with longitude left at 0
                // still qualifies.
                if (latitude != 0 || longitude != 0) {
                    hasTargetLocation = true;
                    destLatLng = new LatLng(latitude, longitude);
                    addressTitle = title;
                    // Called before initMap, so showLocation fetches the map itself and adds
                    // centerMarker at the destination.
                    showLocation(destLatLng);
                    addressTipLayout.setVisibility(View.GONE);
                    searchEditLayout.setVisibility(View.GONE);
                    navLayout.setVisibility(View.VISIBLE);
                    addressText.setText(addressTitle);
                    locationText.setText(placeName);
                    shareView.setVisibility(View.VISIBLE);
                    sendButton.setVisibility(View.GONE);
                    // The device is still located in view mode, so the chatbox marker shows its
                    // own position next to the destination.
                    startLocating();
                } else {
                    startLocating();
                    navLayout.setVisibility(View.GONE);
                    shareView.setVisibility(View.GONE);
                    sendButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Without a destination the activity opens in pick mode: it locates the device and
            // shows the send button.
            startLocating();
            navLayout.setVisibility(View.GONE);
            shareView.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
        }
        // Runs after the mode is decided because it reads hasTargetLocation to choose the marker
        // style and whether to add the center pin.
        initMap();
        // Cleared here so sending stays refused until onLocationChanged receives a good fix.
        locationReady = false;
    }

    /**
     * Makes the route title the selection and animates the camera to the target at the current
     * zoom, adding centerMarker on first use and moving it afterwards; any exception is printed
     * and swallowed.
     */
    private void showLocation(LatLng targetLatLng) {
        try {
            selectedTitle = addressTitle;
            selectedAddress = regionPrefix + addressTitle;
            aMap = mapView.getMap();
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(targetLatLng, aMap.getCameraPosition().zoom));
            if (centerMarker == null) {
                // Anchor (1, 1) puts the icon's bottom-right corner on the point;
                // buildMarkerOptions applies it because both values are positive.
                centerMarker = aMap.addMarker(buildMarkerOptions(targetLatLng, myPlaceIcon, 1, 1));
            } else {
                centerMarker.setPosition(targetLatLng);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Wires the title bar, result list and click handlers; poiItems is the same list the adapter
     * shows, so later code mutates it in place and then notifies the adapter.
     */
    private void initViews() {
        TextView titleView = findViewById(AmapResource.IdRes.txt_title);
        titleView.setText("位置");
        titleView.setOnClickListener(this);
        sendButton = findViewById(AmapResource.IdRes.txt_right);
        sendButton.setVisibility(View.VISIBLE);
        sendButton.setText("发送");
        sendButton.setOnClickListener(this);
        // The button stays unclickable until onLocationChanged enables it.
        sendButton.setClickable(false);
        progressBar = findViewById(AmapResource.IdRes.pb_loading);
        listView = findViewById(AmapResource.IdRes.lv_content);
        poiItems = new ArrayList<>();
        poiAdapter = new PoiAdapter(this, listView, poiItems, AmapResource.LayoutRes.listitem_place);
        listView.setAdapter(poiAdapter);
        listView.setOnItemClickListener(this);
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MapActivity.this, InputtipsActivity.class);
                i.putExtra("city", city);
                // Request code 1 is matched in onActivityResult together with result code 101.
                startActivityForResult(i, 1);
            }
        });
        navLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the navigation dialog for destLatLng and addressTitle; navLayout is made
                // visible only in the branch that sets destLatLng.
                new MapNavDialog(MapActivity.this, destLatLng, addressTitle).showFullWidth();
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        locationImage.setOnClickListener(this);
    }


    /**
     * Sets up the markers, the my-location style and the location source, then the geocoder;
     * onCreate calls it once, after the mode is known.
     */
    private void initMap() {
        aMap = mapView.getMap();
        if (!hasTargetLocation) {
            // Posted so the map has been laid out and its measured size is non-zero. For example,
            // a 1080x1200 map at x=0, y=200 gives centerPoint (540, 600). Until this runs,
            // centerPoint is null and drags are ignored.
            mapView.post(new Runnable() {
                @Override
                public void run() {
                    // posX and posY are in the parent's coordinates and place the overlay pin;
                    // centerPoint is relative to the map itself, which is what the projection's
                    // fromScreenLocation takes.
                    float posX = mapView.getX() + mapView.getMeasuredWidth() / 2;
                    float posY = mapView.getY() + mapView.getMeasuredHeight() / 2;
                    centerPoint = new Point(mapView.getMeasuredWidth() / 2, mapView.getMeasuredHeight() / 2);
                    centerImage = new ImageView(getApplicationContext());
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), AmapResource.DrawableRes.mimeno_map_my_place);
                    centerImage.setImageBitmap(bmp);
                    // The offsets center the pin horizontally and put its bottom edge at the map
                    // center, so its tip marks the point geocoded after a drag; a 64x80 bitmap at
                    // center (540, 800) lands at x 508, y 720.
                    centerImage.setX(posX - bmp.getWidth() / 2);
                    centerImage.setY(posY - bmp.getHeight());
                    ((ViewGroup) mapView.getParent()).addView(centerImage, new RelativeLayout.LayoutParams(50, 50));
                }
            });
            // Camera target at this moment, before any fix arrives; the first fix or search result
            // overwrites it.
            currentLatLng = aMap.getCameraPosition().target;
        }
        // Eleven frames, running 1 to 6 and back down to 1, are given to the pick-mode location
        // marker.
        ArrayList<BitmapDescriptor> giflist = new ArrayList<>();
        giflist.add(BitmapDescriptorFactory.fromResource(AmapResource.DrawableRes.mimeno_map_point1));
        giflist.add(BitmapDescriptorFactory.fromResource(AmapResource.DrawableRes.mimeno_map_point2));
        giflist.add(BitmapDescriptorFactory.fromResource(AmapResource.DrawableRes.mimeno_map_point3));
        giflist.add(BitmapDescriptorFactory.fromResource(AmapResource.DrawableRes.mimeno_map_point4));
        giflist.add(BitmapDescriptorFactory.fromResource(AmapResource.DrawableRes.mimeno_map_point5));
        giflist.add(BitmapDescriptorFactory.fromResource(AmapResource.DrawableRes.mimeno_map_point6));
        giflist.add(BitmapDescriptorFactory.fromResource(AmapResource.DrawableRes.mimeno_map_point5));
        giflist.add(BitmapDescriptorFactory.fromResource(AmapResource.DrawableRes.mimeno_map_point4));
        giflist.add(BitmapDescriptorFactory.fromResource(AmapResource.DrawableRes.mimeno_map_point3));
        giflist.add(BitmapDescriptorFactory.fromResource(AmapResource.DrawableRes.mimeno_map_point2));
        giflist.add(BitmapDescriptorFactory.fromResource(AmapResource.DrawableRes.mimeno_map_point1));
        // In view mode the device marker is a static chatbox icon; in pick mode it is the
        // centered, animated marker.
        if (hasTargetLocation) {
            locationMarker = aMap.addMarker(new MarkerOptions()
                    .icon(chatboxIcon));
        } else {
            locationMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icons(giflist)
                    .period(11));
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The default my-location icon is replaced by the mimeno_map_icon_null drawable, and the
        // accuracy circle gets a blue 2 px outline and a light gray fill.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(AmapResource.DrawableRes.mimeno_map_icon_null));
        myLocationStyle.strokeColor(Color.BLUE);
        myLocationStyle.radiusFillColor(Color.LTGRAY);
        myLocationStyle.strokeWidth(2);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // setLocationSource plus setMyLocationEnabled makes the map call activate, which stores
        // the listener that onLocationChanged needs before it acts.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        initGeocoder();
    }


    /**
     * Registers this activity for reverse-geocode results and map touches; onTouch calls
     * searchAddress, so geocodeSearch must exist before touches are handled.
     */
    private void initGeocoder() {
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        aMap.setOnMapTouchListener(this);
    }

    /**
     * Starts an asynchronous reverse geocode with a 1000 radius in the AMap coordinate system; the
     * result arrives in onRegeocodeSearched, and initGeocoder must have run first.
     */
    public void searchAddress(LatLonPoint latLng) {
        RegeocodeQuery query = new RegeocodeQuery(latLng, 1000, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    public void runShakeAnimation(View v) {
        // CycleInterpolator(1) runs one sine cycle, so the view swings 10 px down, 10 px up and
        // back to its start over 500 ms.
        TranslateAnimation ta = new TranslateAnimation(0, 0, 0, 10);
        ta.setDuration(500);
        ta.setInterpolator(new CycleInterpolator(1));
        v.startAnimation(ta);

    }

    /**
     * Reverse-geocodes the point under the map center when a drag ends, and records the times of
     * recent presses.
     */
    @Override
    public void onTouch(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Shifts the two-slot history left and records this press, so touchTimes[0] holds
                // the previous press; presses at 1000 and 1300 ms give {1000, 1300}, and 1000 >=
                // 1300 - 500 holds.
                System.arraycopy(touchTimes, 1, touchTimes, 0, touchTimes.length - 1);
                touchTimes[touchTimes.length - 1] = SystemClock.uptimeMillis();
                if (touchTimes[0] >= (SystemClock.uptimeMillis() - (500))) {
                    touchTimes[0] = 0;
                    return;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                touchMoved = true;
                break;
            case MotionEvent.ACTION_UP:
                // Skips taps without movement, and every drag in view mode or before the post in
                // initMap has set centerPoint.
                if (!touchMoved || centerPoint == null) {
                    return;
                }
                touchMoved = false;
                // The geographic point under the pin becomes the selection that the send button
                // returns once geocoding refreshes the list.
                selectedLatLng = aMap.getProjection().fromScreenLocation(centerPoint);
                LatLonPoint latLonPoint = new LatLonPoint(selectedLatLng.latitude, selectedLatLng.longitude);
                searchAddress(latLonPoint);
                progressBar.setVisibility(View.VISIBLE);
                if (centerMarker != null) {
                    centerMarker.remove();
                    centerMarker = null;
                }
                break;
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // Stores the map's listener; onLocationChanged forwards fixes to it and does nothing while
        // it is null.
        locationChangedListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        // Also called from onPause, so fixes that arrive while paused are dropped.
        locationChangedListener = null;
    }

    /**
     * 开始定位
     */
    public void startLocating() {
        // Creates a new client each call; the options ask for a single high-accuracy fix with
        // address data and mock locations off, delivered to onLocationChanged, and 8 * 2000 sets
        // an interval of 16000 ms.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(this);
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(true);
        locationOption.setWifiActiveScan(true);
        locationOption.setMockEnable(false);
        locationOption.setInterval(8 * 2000);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();

    }

    /**
     * Handles a suggestion picked in InputtipsActivity (request 1, result 101) by searching its
     * name as a keyword in its district, limited to that city, on the first page of up to 15
     * items.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == 101 && data != null) {
            final Tip tip = data.getParcelableExtra("tip");
            if (tip.getName() != null) {
                final PoiSearch.Query query = new PoiSearch.Query(tip.getName(), "", tip.getDistrict());
                query.setPageSize(15);// 设置每页最多返回多少条poiitem
                query.setPageNum(0);// 设置查第一页
                query.setCityLimit(true);
                PoiSearch poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

                    @Override
                    public void onPoiSearched(PoiResult result, int rcode) {
                        if (rcode == 1000) {
                            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                                // Only results for the query built here are applied, so results of
                                // an earlier query are dropped.
                                if (result.getQuery().equals(query)) {// 是否是同一条
                                    addressTipLayout.setVisibility(View.VISIBLE);
                                    searchEditLayout.setVisibility(View.VISIBLE);
                                    poiResult = result;
                                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                                    // The shared list is emptied and refilled so the adapter,
                                    // which holds the same list, shows the new items.
                                    MapActivity.this.poiItems.clear();
                                    if (MapActivity.this.poiItems != null) {
                                        MapActivity.this.poiItems.addAll(poiItems);
                                    }
                                    // Switches PoiAdapter to province, city and snippet addresses
                                    // for these items.
                                    fromSearch = true;
                                    listView.setSelection(0);
                                    poiAdapter.notifyDataSetChanged();
                                    // setSelectedPosition also notifies the adapter, so the first
                                    // row shows the check mark.
                                    poiAdapter.setSelectedPosition(0);
                                    List<SuggestionCity> suggestionCities = poiResult
                                            .getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有搜索关键字相关的城市返回
                                    if (poiItems != null && poiItems.size() > 0) {
                                        // The selection takes the tip's name and address but the
                                        // first POI's coordinates; a tip that yields three POI
                                        // hits selects the first hit's point.
                                        selectedAddress = tip.getAddress();
                                        selectedName = tip.getName();
                                        LatLonPoint latLonPoint = poiItems.get(0).getLatLonPoint();
                                        selectedLatLng = currentLatLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                                        // aMap.clear removes all overlays, including the markers
                                        // added in initMap, before the overlay draws the first POI
                                        // and zooms to it.
                                        aMap.clear();
                                        List<PoiItem> list = new ArrayList<>();
                                        list.add(poiItems.get(0));
                                        PoiOverlay poiOverlay = new PoiOverlay(aMap, list);
                                        poiOverlay.removeFromMap();
                                        poiOverlay.addToMap();
                                        poiOverlay.zoomToSpan();
                                    } else if (suggestionCities != null) {
                                        suggestionCities.size();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onPoiItemSearched(PoiItem item, int rcode) {

                    }
                });
                poiSearch.searchPOIAsyn();
            }
        }
    }

    /**
     * Handles a fix from the location client: it enables sending, moves the marker and camera,
     * stores the point as both current and selected, and starts a reverse geocode that refreshes
     * the list.
     */
    @Override
    public void onLocationChanged(AMapLocation loc) {
        if (locationChangedListener != null && null != loc) {
            // Any non-null fix makes the button clickable, even a failed one; a failure then
            // clears locationReady, so onClick still refuses to send.
            locationReady = true;
            sendButton.setClickable(true);
            sendButton.setTextColor(Color.BLACK);
            if (loc.getErrorCode() == 0) {
                // Passing the fix to the map's listener lets the map draw its my-location display
                // with the style set in initMap.
                locationChangedListener.onLocationChanged(loc);
                double latitude = loc.getLatitude();
                double longitude = loc.getLongitude();
                locationMarker.setPosition(new LatLng(latitude, longitude));
                selectedLatLng = currentLatLng = new LatLng(latitude, longitude);
                if (firstLocation) {
                    firstLocation = false;
                    // The first fix jumps to zoom 17 without animation; the two moveCamera calls
                    // set the zoom, then the center.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(loc.getLatitude(), loc
                            .getLongitude())));
                } else {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, aMap.getCameraPosition().zoom));
                }
                // Geocoding the fix replaces the list with this point and the nearby POIs.
                searchAddress(new LatLonPoint(latitude, longitude));
            } else {
                Log.e("errorInfo", loc.getErrorInfo());
                locationReady = false;
            }
        }
    }


    /**
     * Builds regionPrefix and rebuilds the list: a "[位置]" item for the exact point first, then the
     * result's nearby POIs; it then selects index 0 and shakes the pin.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        Log.i("sample", rCode + "");
        // Only result code 1000 is handled; any other code leaves the progress bar visible and the
        // list unchanged.
        if (rCode == 1000) {
            if (result != null) {
                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                if (regeocodeAddress != null) {
                    String province = regeocodeAddress.getProvince();
                    city = regeocodeAddress.getCity();
                    String district = regeocodeAddress.getDistrict();
                    String township = regeocodeAddress.getTownship();
                    // Province and city are left out when either is the literal text "null";
                    // province P, city C, district D and township T give "PCDT", otherwise "DT".
                    if (!province.equals("null") && !city.equals("null")) {
                        regionPrefix = province + city + district + township;
                    } else {
                        regionPrefix = district + township;
                    }
                    String address = regeocodeAddress.getFormatAddress();
                    List<PoiItem> pois = regeocodeAddress.getPois();
                    // Strips regionPrefix when the formatted address starts with it. For example,
                    // "PCDTRoad 12" becomes "Road 12"; otherwise the full address is kept.
                    String shortAddr = address.startsWith(regionPrefix)
                            ? address.substring(regionPrefix.length(), address.length()) : address;
                    // A random UUID is the id of the first item, and its coordinates are
                    // selectedLatLng, the point that led to this geocode.
                    PoiItem singleItem = new PoiItem(UUID.randomUUID().toString(), new LatLonPoint(selectedLatLng.latitude,
                            selectedLatLng.longitude), "[位置]", shortAddr);
                    // The first item becomes the selection, with the short address as its name and
                    // the full formatted address as its address.
                    selectedTitle = "";
                    selectedName = shortAddr;
                    selectedAddress = address;
                    poiItems.clear();
                    poiItems.add(singleItem);
                    if (pois != null) {
                        poiItems.addAll(pois);
                    }
                    progressBar.setVisibility(View.GONE);
                    // setSelectedPosition calls notifyDataSetChanged, which is what displays the
                    // rebuilt poiItems.
                    poiAdapter.setSelectedPosition(0);
                    listView.setSelection(0);
                    // centerImage exists only in pick mode, after the post in initMap has run.
                    if (centerImage != null) {
                        runShakeAnimation(centerImage);
                    }

                }
            }
        }

    }


    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /**
     * Shows each PoiItem's title, an address and a check mark on selectedPosition; the address
     * form depends on the activity's fromSearch flag.
     */
    private class PoiAdapter extends CommonAdapter<PoiItem> {

        /**
         * -1 marks no selected row until a result or a tap sets a position.
         */
        private int selectedPosition = -1;

        public PoiAdapter(Activity activity, ListView listView, List<PoiItem> datas, int layoutId) {
            super(activity, listView, layoutId, datas);
        }

        @Override
        public void convert(CommonViewHolder holder, PoiItem poiItem, int position) {
            String address;
            if (!fromSearch) {
                // For geocode results the region prefix is put in front of each item's snippet.
                address = regionPrefix + poiItem.getSnippet();
            } else {
                // Search results get province and city only when both are non-null; otherwise the
                // snippet is shown alone.
                if (poiItem.getProvinceName() != null && poiItem.getCityName() != null) {
                    address = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getSnippet();
                } else {
                    address = poiItem.getSnippet();
                }
            }
            holder.setText(AmapResource.IdRes.place_name, poiItem.getTitle())
                    .setText(AmapResource.IdRes.place_adress, address);
            ImageView imgSelected = (ImageView) holder.getView(AmapResource.IdRes.place_select);
            if (selectedPosition == position) {
                imgSelected.setImageResource(AmapResource.DrawableRes.mimeno_map_contact_list_selected);
            } else {
                imgSelected.setImageDrawable(null);
            }
        }

        /**
         * Redraws the whole list so the check mark moves to pos.
         */
        public void setSelectedPosition(int pos) {
            selectedPosition = pos;
            notifyDataSetChanged();
        }

    }

    /**
     * Selects the tapped row: the camera moves there at the current zoom, the pin shakes, and the
     * item's title and its province, city and snippet become the result.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        poiAdapter.setSelectedPosition(pos);
        PoiItem p = poiAdapter.getItem(pos);
        LatLonPoint latLonPoint = p.getLatLonPoint();
        selectedLatLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        selectedTitle = p.getTitle();
        selectedName = selectedTitle;
        selectedAddress = p.getProvinceName() + p.getCityName() + p.getSnippet();
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, aMap.getCameraPosition().zoom));
        runShakeAnimation(centerImage);
        if (centerMarker != null) {
            centerMarker.setPosition(selectedLatLng);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Dropping the location listener stops onLocationChanged from acting until activate is
        // called again.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Stops and destroys the location client if one was created, and releases myPlaceIcon.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        myPlaceIcon.recycle();

        myPlaceIcon = null;
        locationOption = null;
    }

    /**
     * 根据自定义内容获取MarkerOption对象
     */
    public MarkerOptions buildMarkerOptions(LatLng latLng, BitmapDescriptor bitmapDescriptor, float anchorX, float anchorY) {
        MarkerOptions options = new MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor);
        // Non-positive anchors keep the SDK's default anchor; (1, 1) is applied but (0, 0.5) is
        // not.
        if (anchorX > 0 && anchorY > 0) {
            options.anchor(anchorX, anchorY);
        }
        return options;
    }


    /**
     * A title tap closes the screen; the right button navigates in view mode or returns the
     * selection in pick mode; the locate image requests a new fix and turns search-style addresses
     * off.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == AmapResource.IdRes.txt_title) {
            finish();
        } else if (view.getId() == AmapResource.IdRes.txt_right) {
            if (hasTargetLocation) {
                navigateToMap();
            } else {
                if (locationReady) {
                    // Result extras are the name and address strings plus latitude and longitude
                    // doubles taken from selectedLatLng.
                    Intent data = new Intent();
                    data.putExtra("name", selectedName);
                    data.putExtra("address", selectedAddress);
                    data.putExtra("latitude", selectedLatLng.latitude);
                    data.putExtra("longitude", selectedLatLng.longitude);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    ToastUtil.getInstance().showToast("");
                }
            }
        } else if (view.getId() == AmapResource.IdRes.location_img) {
            fromSearch = false;
            aMap.setMyLocationEnabled(true);
            if (null != locationClient) {
                // Restarting the existing single-fix client requests one more fix, which recenters
                // the camera and geocodes again.
                locationClient.startLocation();
            }
        }
    }

    private void showShareDialog() {
        getShareDialog().showDialog(false);
        getShareDialog().addFriendItem();

    }

    /**
     * Creates the dialog once and reuses it; only an item with type id 1 shares the location, and
     * any item tap closes the dialog.
     */
    private ShareDialog getShareDialog() {
        if (shareDialog != null) {
            return shareDialog;
        }
        shareDialog = new ShareDialog(this);
        shareDialog.setItemClickListener(new ShareDialog.ShareItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShareDialogItemBean bean = (ShareDialogItemBean) parent.getAdapter().getItem(position);
                switch (bean.getTypeId()) {
                    case 1:
                        shareLocation();
                        break;
                }
                shareDialog.cancel();
            }
        });
        return shareDialog;
    }

    /**
     * When LoginUtil.checkLogin returns true, packs the route fields into a LocationModel,
     * serializes it to JSON and passes it with the name and title to
     * PageRouter.shareMediaToSession.
     */
    public void shareLocation() {
        if (LoginUtil.checkLogin(this)) {

            LocationModel locationModel = new LocationModel();
            locationModel.name = placeName;
            locationModel.longitude = longitude;
            locationModel.latitude = latitude;
            locationModel.address = addressTitle;
            String value = JsonHelper.getInstance().toJson(locationModel);

            PageRouter.shareMediaToSession(this,
                    CGMediaMessageAssembleUtil.getLocationObject(placeName, addressTitle, "", value));
        }
    }

    /**
     * Opens destLatLng in the installed map app through its URI scheme, or else as a web marker
     * page; the web path finishes this activity in every case, the app path does not.
     */
    private void navigateToMap() {
        if (destLatLng == null) {
            return;
        }
        if (isPackageInstalled(this, "com.autonavi.minimap")) {
            Intent intent = new Intent();
            // The app URI takes lat, then lon; the web URI below gives longitude first, then
            // latitude.
            StringBuffer stringBuffer = new StringBuffer().append("androidamap://viewMap?")
                    .append("sourceApplication=")
                    .append("exampleapp")
                    .append("&poiname=")
                    .append(addressTitle)
                    .append("&lat=")
                    .append(destLatLng.latitude)
                    .append("&lon=")
                    .append(destLatLng.longitude)
                    .append("&dev=")
                    .append(0);
            Uri url = Uri.parse(stringBuffer.toString());
            intent.setData(url);
            startActivity(intent);
        } else {

            try {
                StringBuffer url = new StringBuffer()
                        .append("http://uri.amap.com/marker?")
                        .append("position=")
                        .append(destLatLng.longitude).append(",").append(destLatLng.latitude)
                        .append("&name=").append(addressTitle).append("&")
                        .append("src=").append("exampleapp").append("&coordinate=gaode").append("&callnative=0");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url.toString());
                intent.setData(content_url);

                // When no other app resolves the VIEW intent, the stock browser activity is
                // targeted by class name.
                boolean blHandle = isHandledByOtherApp(this, intent);
                if (!blHandle) {
                    intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                }
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block closes the activity after the web path, even when
                // startActivity threw.
                finish();
            }
        }
    }

    /**
     * Scans every installed package for an exact name match, and returns false when none matches
     * or the list is empty.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            packageInfo = packages.get(i);
            if (packageInfo.packageName.equals(packagename)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resolves the intent's default activity and reports whether it belongs to a package other
     * than "android", the system package that hosts the app chooser.
     */
    public boolean isHandledByOtherApp(Context context, Intent intent) {
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        final String autoPackageName = resolveInfo.activityInfo.packageName;
        return !"android".equals(autoPackageName);
    }
}
