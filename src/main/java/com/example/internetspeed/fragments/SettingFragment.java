/*
 * Builds the settings screen: after inflating its layout it binds views, shows two stored
 * preferences (purchase status and speed unit), then wires the row clicks. The Mbps and Kbps rows
 * form a two-way choice whose filled/empty icons and stored string are updated together, so the
 * screen and SharePrefs agree. The other rows hand off to other apps or activities through
 * intents, and the premium card starts a purchase through BillingClass. init must run first,
 * because mainMethod and clickListener read the fields it fills.
 */
package com.example.internetspeed.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.example.internetspeed.R;
import com.example.internetspeed.activities.SelectLanguageActivity;
import com.example.internetspeed.adsMob.BillingClass;
import com.example.internetspeed.utils.SharePrefs;

public class SettingFragment extends Fragment {

    CardView goPremium;
    LinearLayout speedTestUnit, securityData, language, inviteFriend, moreApp, unitArea, mbpsUnit, kbpsUnit;
    ImageView collapsibleBtn, mbpsIcon, kbpsIcon;
    /**
     * Application context set in init and used for preferences, the package name and the package
     * manager; it outlives this fragment's views.
     */
    Context context;
    boolean isCollapsible = false;
    AlertDialog alertDialog;
    BillingClass billingClass;

    public SettingFragment() {
    }

    public static SettingFragment newInstance(String param1, String param2) {
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // init, mainMethod and clickListener run in this order because the latter two dereference
        // views and the context that init assigns, so reordering them would throw
        // NullPointerException.
        View view = inflater.inflate(R.layout.fragment_setting, container, false);

        //Find Views
        init(view);

        //Main Method
        mainMethod();

        //Click Listener
        clickListener(view);

        return view;
    }

    /**
     * Unit selection writes the exact strings "Mbps" and "Kbps", which mainMethod compares against
     * when the screen is built again.
     */
    private void clickListener(View view) {

        mbpsUnit.setOnClickListener(v -> {
            mbpsIcon.setImageResource(R.drawable.fill);
            kbpsIcon.setImageResource(R.drawable.empty);
            new SharePrefs(context).setSPEED_TEST_UNIT("Mbps");
        });
        kbpsUnit.setOnClickListener(v -> {
            mbpsIcon.setImageResource(R.drawable.empty);
            kbpsIcon.setImageResource(R.drawable.fill);
            new SharePrefs(context).setSPEED_TEST_UNIT("Kbps");
        });

        // The browser intent is started only if some activity resolves it; otherwise the tap does
        // nothing.
        securityData.setOnClickListener(v -> {
            Uri uri = Uri.parse("https://sites.google.com/view/sampledev/home");
            Intent sharingIntent = new Intent(Intent.ACTION_VIEW, uri);

            if (sharingIntent.resolveActivity(context.getPackageManager()) != null) {
                startActivity(sharingIntent);
            }
        });

        language.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), SelectLanguageActivity.class));
        });

        // Builds a plain-text share whose link ends in this app's package name, so package
        // com.example.internetspeed gives a link ending in details?id=com.example.internetspeed.
        // Any exception from starting it is caught and discarded, so the failure does not reach
        // the fragment.
        inviteFriend.setOnClickListener(v -> {
            try {

                String app_name = context.getPackageName();
                Intent share_app = new Intent();
                share_app.setAction(Intent.ACTION_SEND);
                share_app.putExtra(Intent.EXTRA_TEXT, "Check out the App at: https://play.google.com/store/apps/details?id=" + app_name);
                share_app.setType("text/plain");
                startActivity(share_app);

            } catch (Exception e) {
                e.toString();
            }
        });

        moreApp.setOnClickListener(v -> {
            Intent myIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Dev"));
            startActivity(myIntent);
        });

        // Each tap on the premium card starts the purchase flow, passing null, the hosting
        // activity from getActivity() and the application context.
        goPremium.setOnClickListener(v -> billingClass.initPurchase(null, getActivity(), context));

    }

    private void init(View view) {
        // Takes the application context; requireContext throws IllegalStateException if this
        // fragment is not attached when it runs.
        context = requireContext().getApplicationContext();
        billingClass = new BillingClass();

        speedTestUnit = view.findViewById(R.id.speedTestUnit);
        securityData = view.findViewById(R.id.securityData);
        language = view.findViewById(R.id.language);
        inviteFriend = view.findViewById(R.id.inviteFriend);
        moreApp = view.findViewById(R.id.moreApp);
        unitArea = view.findViewById(R.id.unitArea);
        mbpsUnit = view.findViewById(R.id.mbpsUnit);
        kbpsUnit = view.findViewById(R.id.kbpsUnit);

        collapsibleBtn = view.findViewById(R.id.collapsible);
        mbpsIcon = view.findViewById(R.id.mbpsIcon);
        kbpsIcon = view.findViewById(R.id.kbpsIcon);
        goPremium = view.findViewById(R.id.goPremium);
    }

    /**
     * Hides the premium card once the purchase flag is set, then marks the stored unit. The
     * comparison is case-sensitive, so a stored value other than exactly "Mbps" or "Kbps" leaves
     * both icons as the layout draws them.
     */
    private void mainMethod() {

        if (new SharePrefs(context).getIS_APP_PURCHASE()) {
            goPremium.setVisibility(View.GONE);
        }

        String unit = new SharePrefs(context).getSPEED_TEST_UNIT();
        if (unit.equals("Mbps")) {
            mbpsIcon.setImageResource(R.drawable.fill);
            kbpsIcon.setImageResource(R.drawable.empty);
        } else if (unit.equals("Kbps")) {
            mbpsIcon.setImageResource(R.drawable.empty);
            kbpsIcon.setImageResource(R.drawable.fill);
        }
    }
}
