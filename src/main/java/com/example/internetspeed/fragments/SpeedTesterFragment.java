/*
 * Shows the speed test start screen and decides, on each tap of the animation, whether to open
 * SpeedTestActivity, ask for phone-state permission, or show the no-internet dialog. A tap first
 * checks connectivity through the nested InternetConnection helper, then reads the static
 * StartScreenActivity.isAppStarted flag: while that flag is true, a tap skips the transport check
 * and clears the flag. On cellular networks READ_PHONE_STATE must be granted before the test
 * opens; the result comes back in onRequestPermissionsResult under request code 35, which only
 * shows a toast. writeHistoryInPref is a static helper that stores test history as JSON.
 */
package com.example.internetspeed.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.example.internetspeed.R;
import com.example.internetspeed.activities.SpeedTestActivity;
import com.example.internetspeed.activities.StartScreenActivity;
import com.example.internetspeed.adsMob.Admobs;
import com.example.internetspeed.adsMob.BillingClass;
import com.example.internetspeed.models.HistoryModel;
import com.example.internetspeed.utils.NoInternetDialog;
import com.example.internetspeed.utils.SharePrefs;
import com.google.gson.Gson;

import java.util.ArrayList;

public class SpeedTesterFragment extends Fragment {

    LottieAnimationView goAnimation;
    Context context;
    private NoInternetDialog noInternetDialog;
    Admobs admobs;
    BillingClass billingClass;

    /**
     * Looked up again on each tap that takes the non-shortcut path, so they describe the network
     * seen at the most recent tap.
     */
    ConnectivityManager connectivityManager;
    Network network;
    NetworkCapabilities networkCapabilities;

    public SpeedTesterFragment() {
        // Required empty public constructor
    }

    public static SpeedTesterFragment newInstance(String param1, String param2) {
        SpeedTesterFragment fragment = new SpeedTesterFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_speed_tester, container, false);

        //Find Views
        init(view);

        //Main Event
        goAnimation.setOnClickListener(v -> {
            // Connectivity is tested with the older NetworkInfo API before the NetworkCapabilities
            // query below; any network type other than Wi-Fi or mobile counts as offline here.
            if (InternetConnection.checkConnection(requireContext())) {
                // The flag is cleared before the activity starts, so only one tap per setting of
                // the flag takes this shortcut.
                if (StartScreenActivity.isAppStarted) {
                    StartScreenActivity.isAppStarted = false;
                    startActivity(new Intent(requireContext(), SpeedTestActivity.class));
                } else {
                    connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    network = connectivityManager.getActiveNetwork();
                    networkCapabilities = connectivityManager.getNetworkCapabilities(network);

                    // On cellular transport, a tap without READ_PHONE_STATE only raises the
                    // permission request and does not open the test, so the user must tap again
                    // after granting it.
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        //Mobile Data
                        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                            // 35 is the request code that onRequestPermissionsResult matches.
                            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 35);
                        } else {
                            startActivity(new Intent(requireContext(), SpeedTestActivity.class));
                        }
                    } else {
                        //Wifi or other networks
                        startActivity(new Intent(requireContext(), SpeedTestActivity.class));
                    }

                }

            } else {
                noInternetDialog.show();
            }
        });
        return view;
    }

    private void init(View view) {
        context = requireContext();
        noInternetDialog = new NoInternetDialog(requireActivity());
        admobs = new Admobs(context, getActivity());
        billingClass = new BillingClass();
        goAnimation = view.findViewById(R.id.goAnimation_area);

        // A purchased app clears the shared flag here, so every tap goes through the transport and
        // permission checks instead of the shortcut.
        if (new SharePrefs(requireContext()).getIS_APP_PURCHASE()) {
            StartScreenActivity.isAppStarted = false;
        }

    }

    /**
     * Serializes the whole list with Gson under the key MY_HISTORY_PREF in the default
     * preferences, replacing any earlier value, so an empty list is stored as "[]". apply() writes
     * to disk asynchronously, but later reads in this process already see the new value.
     */
    public static void writeHistoryInPref(Context context, ArrayList<HistoryModel> models) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        Gson gson = new Gson();

        editor.putString("MY_HISTORY_PREF", gson.toJson(models));
        editor.apply();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 35) {
            try {
                // An empty grantResults array (for example, a cancelled request) makes this index
                // throw, and the catch then prints a stack trace with no toast.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "Permission Granted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class InternetConnection {

        /**
         * Returns true only when the active network reports TYPE_WIFI or TYPE_MOBILE; a missing
         * service, no active network, or any other type such as Ethernet yields false.
         */
        public static boolean checkConnection(Context context) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (cm != null) {
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

                if (activeNetwork != null) {
                    if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                        // connected to wifi
                        return true;
                    } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // connected to the mobile provider's data plan
                        return true;
                    }
                }
            }
            return false;
        }

    }
}
