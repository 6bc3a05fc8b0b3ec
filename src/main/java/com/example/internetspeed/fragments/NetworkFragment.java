/*
 * Fills the network screen from three sources. From the stored history it reads the first entry.
 * From SharePrefs it reads the values saved by the speed test's lookup. From live
 * ConnectivityManager, TelephonyManager and WifiManager queries it reads the current state. Fields
 * that do not apply to the current connection show the empty_value string.
 */
package com.example.internetspeed.fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.example.internetspeed.R;
import com.example.internetspeed.databinding.FragmentNetworkBinding;
import com.example.internetspeed.models.HistoryModel;
import com.example.internetspeed.utils.SharePrefs;

import java.util.ArrayList;

/**
 * Network screen: the newest saved test, the values the speed test looked up, and the current
 * network's type, IP address and Wi-Fi signal.
 */
public class NetworkFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentNetworkBinding binding = FragmentNetworkBinding.inflate(inflater, container, false);
        Context context = requireContext();
        SharePrefs prefs = new SharePrefs(context);
        // Placeholder text for fields that have no value on the current connection.
        String none = getString(R.string.empty_value);

        // Newest test
        ArrayList<HistoryModel> history = HistoryFragment.readHistoryFromPref(context);
        // Index 0 is taken as the newest test; with no history the date, type and speed views keep
        // whatever the layout gives them.
        if (history != null && !history.isEmpty()) {
            HistoryModel last = history.get(0);
            binding.dateText.setText(last.getDate());
            binding.typeText.setText(last.getNetwork());
            binding.downloadSpeedText.setText(last.getDownload() + " " + prefs.getSPEED_TEST_UNIT());
            binding.uploadSpeedText.setText(last.getUpload() + " " + prefs.getSPEED_TEST_UNIT());
        }

        // Saved by the speed test's lookup
        binding.externalIPText.setText(prefs.getEXTERNAL_IP());
        binding.latitudeText.setText(prefs.getLATITUDE());
        binding.longitudeText.setText(prefs.getLONGITUDE());
        binding.regionServerText.setText(prefs.getREGION());
        binding.serviceProviderText.setText(prefs.getSERVICE_PROVIDER());

        // Current network
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // caps is null when the system reports no capabilities for the active network, and every
        // check below treats null as no network.
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        boolean wifi = caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        boolean mobile = caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        // Wi-Fi is tested before cellular, so a network reporting both shows "Wi-Fi". Cellular
        // only gives "Mobile", caps with neither transport gives "Other", and null caps gives
        // "None".
        binding.networkTypeText.setText(wifi ? "Wi-Fi" : mobile ? "Mobile" : caps != null ? "Other" : "None");
        // NET_CAPABILITY_VALIDATED is set once the system has confirmed internet access on the
        // network, which is what "Stable" stands for here.
        binding.stabilityText.setText(caps == null ? none
                : caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ? "Stable" : "Unstable");
        if (mobile) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // On cellular the operator name comes from the telephony service; on any other network
            // the provider saved by the speed test's lookup is shown instead.
            binding.networkProviderText.setText(tm.getNetworkOperatorName());
        } else {
            binding.networkProviderText.setText(prefs.getSERVICE_PROVIDER());
        }

        if (wifi) {
            // The WifiManager is taken from the application context, and getConnectionInfo
            // describes the Wi-Fi network the device is currently joined to.
            WifiInfo info = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            int rssi = info.getRssi();
            binding.ipAddressText.setText(Formatter.formatIpAddress(info.getIpAddress()));
            binding.signalStrengthText.setText(rssi + "dBm");
            // RSSI buckets, traced: -45 gives Excellent, -55 gives Good, -65 gives Fair, and -75
            // gives Weak, since each bound is inclusive.
            binding.wifiPerformanceText.setText(rssi >= -50 ? "Excellent" : rssi >= -60 ? "Good" : rssi >= -70 ? "Fair" : "Weak");
        } else {
            binding.ipAddressText.setText(none);
            binding.signalStrengthText.setText(none);
            binding.wifiPerformanceText.setText(none);
        }
        return binding.getRoot();
    }
}
