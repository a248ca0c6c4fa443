/*
 * Stand-in for Google Maps' SupportMapFragment (com.google.android.gms.maps), written for this
 * build because the library is not served here. A support-v4 Fragment with an empty view whose
 * getMapAsync hands a GoogleMap that keeps what it is given and draws nothing (see GoogleMap).
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (map == null) {
            map = new GoogleMap(context.getApplicationContext());
        }
        for (OnMapReadyCallback callback : pending) {
            post(callback);
        }
        pending.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /**
     * The callback gets the map on the main thread, on a later turn of the looper, once the
     * fragment is attached.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        // Callable from any thread here; the real fragment throws IllegalStateException unless
        // getMapAsync is called on the main thread.
        if (map == null) {
            pending.add(callback);
        } else {
            post(callback);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (map != null && map.isMyLocationEnabled()) {
            map.setMyLocationEnabled(false);
        }
        super.onDestroy();
    }

    private void post(final OnMapReadyCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
