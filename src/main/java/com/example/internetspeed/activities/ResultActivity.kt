/*
 * Shows the latest speed test result along with Wi-Fi details. On creation it either loads a
 * native ad behind a shimmer placeholder or hides the ad area for users who have purchased. It
 * then reads the saved history and shows the first entry's ping, download and upload with the
 * stored unit. It also shows the stored provider and region, and rates the current Wi-Fi RSSI with
 * a word.
 */
package com.example.internetspeed.activities

import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import com.example.internetspeed.R
import com.example.internetspeed.adsMob.Admobs
import com.example.internetspeed.databinding.ActivityResultBinding
import com.example.internetspeed.fragments.HistoryFragment
import com.example.internetspeed.models.HistoryModel
import com.example.internetspeed.utils.SharePrefs

@Suppress("DEPRECATION")
class ResultActivity : BaseActivity() {

    private lateinit var admobs: Admobs
    private lateinit var binding: ActivityResultBinding

    /**
     * Filled from preferences, and the entry at index 0 is the one shown on screen.
     */
    private var historyArray: ArrayList<HistoryModel>? = null
    private var strength: Int = 0
    private var performance: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityResultBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setupEdgeToEdgeForParentLayout(binding.root)


        init()
        mainMethod()
    }

    private fun init() {
        admobs = Admobs(this, this)
    }

    private fun mainMethod() {

        //load ads
        val sharePrefs = SharePrefs(this)
        // Purchased users send no ad request, and the ad layout is set to GONE so it takes no
        // space.
        if (!sharePrefs.getIS_APP_PURCHASE()) {

            binding.shimmerViewContainer.startShimmer()

            admobs.loadNativeLargeAdmob(
                binding.nativeAdArea,
                binding.adTextArea,
                R.layout.native_ad,
                sharePrefs.getST_NATIVE_AD_IDS(),
                true
            )

            binding.shimmerViewContainer.stopShimmer()
        } else {
            binding.adLayout.visibility = View.GONE
            binding.shimmerViewContainer.stopShimmer()
        }

        //get data from pref
        historyArray = HistoryFragment.readHistoryFromPref(this)

        // A null history becomes an empty list, so the result texts keep whatever the layout gave
        // them.
        if (historyArray == null) {
            historyArray = ArrayList()
        } else {
            binding.pingText.text = historyArray!![0].ping
            binding.downloadSpeedText.text =
                historyArray!![0].download + " " + sharePrefs.getSPEED_TEST_UNIT()
            binding.uploadSpeedText.text =
                historyArray!![0].upload + " " + sharePrefs.getSPEED_TEST_UNIT()

        }

        binding.serviceProviderText.text = sharePrefs.getSERVICE_PROVIDER()
        binding.regionServerText.text = sharePrefs.getREGION()


        // getting signal strength
        val wifiManager = getSystemService(WIFI_SERVICE) as? WifiManager
        // RSSI is a negative dBm value, and readings closer to zero mean a stronger signal.
        strength = wifiManager!!.connectionInfo.rssi

        // setting data to able to show
        binding.signalStrengthText.text = strength.toString() + "dBm"


        // rate the signal strength
        if (strength >= -50) {
            // The bands are checked from strongest down, with -50, -60 and -70 as lower bounds.
            // For example, -45 gives Excellent, -55 Good, -65 Fair and -75 Weak.
            performance = "Excellent"
        } else if (strength < -50 && strength >= -60) {
            performance = "Good"
        } else if (strength < -60 && strength >= -70) {
            performance = "Fair"
        } else if (strength < -70) {
            performance = "Weak"
        }

        // set wifi performance data to textview
        binding.wifiPerformanceText.text = performance

        binding.testAgain.setOnClickListener {
            // Finishing returns to the activity below this one on the back stack.
            finish()
        }

        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // Back starts a new MainActivity instead of finishing, so this screen stays on the back
        // stack.
        val mainIntent = Intent(this, MainActivity::class.java)
        startActivity(mainIntent)
    }


}
