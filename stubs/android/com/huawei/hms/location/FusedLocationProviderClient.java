// Stand-in for Huawei Location Kit's FusedLocationProviderClient, written for this project.
package com.huawei.hms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

/** Answers from Android's LocationManager (newest last known fix) and Geocoder, off the main thread. */
public class FusedLocationProviderClient {
    private final Context context;

    public FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Completes with null when no provider knows a location; fails with SecurityException without
     * location permission, and with IllegalStateException while the location service is off.
     */
    public Task<HWLocation> getLastLocationWithAddress(LocationRequest request) {
        TaskCompletionSource<HWLocation> source = new TaskCompletionSource<>();
        new Thread(() -> {
            HWLocation location;
            try {
                location = find(request);
            } catch (Exception e) {
                source.setException(e);
                return;
            }
            source.setResult(location);
        }, "hms-location").start();
        return source.getTask();
    }

    private HWLocation find(LocationRequest request) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Location permission is not granted");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isLocationEnabled()) throw new IllegalStateException("Location service is off");
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        if (best == null) return null;
        Address address = null;
        if (request.getNeedAddress() && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) address = found.get(0);
            } catch (IOException ignored) {
                // No address service reachable: the position is still answered, without an address.
            }
        }
        return new HWLocation(best.getLatitude(), best.getLongitude(),
            address == null ? null : address.getLocality(),
            address == null ? null : address.getAdminArea(),
            address == null ? null : address.getCountryName());
    }
}
