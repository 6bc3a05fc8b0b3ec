/*
 * Runs a complete network speed test on screen. On creation it reads the connection's provider and
 * IP address, prepares a line chart and starts a host lookup. A background thread then picks the
 * nearest host and runs ping, download and upload tests one after another. The worker polls each
 * test's live and final values and posts them to the UI thread, which updates the tick progress
 * bar, the readouts and a chart that is cleared and recolored at the start of each phase. When all
 * three tests finish, an interstitial may be shown, then the displayed results are saved as
 * history and the result screen opens.
 */
package com.example.internetspeed.activities

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.location.Location
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.telephony.TelephonyManager
import android.text.format.Formatter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.example.internetspeed.InternetSpeedApp
import com.example.internetspeed.R
import com.example.internetspeed.adsMob.Admobs
import com.example.internetspeed.adsMob.BillingClass
import com.example.internetspeed.databinding.ActivitySpeedTestBinding
import com.example.internetspeed.fragments.HistoryFragment
import com.example.internetspeed.fragments.SpeedTesterFragment
import com.example.internetspeed.interfaces.ConnectivityListener
import com.example.internetspeed.models.HistoryModel
import com.example.internetspeed.receiver.ConnectivityReceiver
import com.example.internetspeed.utils.ConnectionDetector
import com.example.internetspeed.utils.CustomProgressDialog
import com.example.internetspeed.utils.GetSpeedTestHostsHandler
import com.example.internetspeed.utils.HttpDownloadTest
import com.example.internetspeed.utils.HttpUploadTest
import com.example.internetspeed.utils.LogUtils
import com.example.internetspeed.utils.NoInternetDialog
import com.example.internetspeed.utils.PingTest
import com.example.internetspeed.utils.SharePrefs
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import cz.msebera.android.httpclient.conn.util.InetAddressUtils

import java.net.InetAddress
import java.net.NetworkInterface
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements ConnectivityListener and hands itself to the ConnectivityReceiver built in init;
 * onInternetConnectionChanged is the listener method.
 */
class SpeedTestActivity : BaseActivity(), ConnectivityListener {

    private lateinit var binding: ActivitySpeedTestBinding
    private lateinit var context: Context
    /**
     * Local Wi-Fi address as formatted in mainMethod; the test thread declares its own local of
     * the same name for the ping target, which leaves this field untouched.
     */
    var ip: String? = null

    private var queue: RequestQueue? = null
    /**
     * Queried only on Wi-Fi. The JSON reply must carry as, lat, lon, regionName and query, since
     * getString throws JSONException on any missing field and the whole reply is then dropped.
     */
    private var URL = "http://ip-api.com/json/"
    /**
     * Built on first use, which in the shown flow is the Fetching Result step after all three
     * tests; every branch of that step stops it before showResultOfInternet runs.
     */
    val progressDialog by lazy { CustomProgressDialog(this) }

    private lateinit var admobs: Admobs
    private lateinit var lcMeasure: LineChart
    /**
     * j, k and i count chart samples for the download, upload and ping phases. Each one is also
     * the x value of the next entry, and a value of 0 tells the UI block to clear the chart and
     * apply that phase's color.
     */
    private var j = 0f
    private var k = 0f
    private var i = 0f
    private lateinit var lineData: LineData
    private lateinit var lineDataSet: LineDataSet
    /**
     * Gauge position computed by getPositionByRate for the latest download or upload sample;
     * lastPosition copies it after each sample is posted.
     */
    private var position: Int = 0
    private var lastPosition: Int = 0
    private var historyModel: HistoryModel? = null
    /**
     * Replaced in showResultOfInternet by the stored history, kept newest first.
     */
    private var historyArray = ArrayList<HistoryModel>()

    private lateinit var manager: ReviewManager

    /**
     * Field list of the host chosen as nearest; field 6 supplies the ping target.
     */
    private lateinit var info: List<String>
    private var getSpeedTestHostsHandler: GetSpeedTestHostsHandler? = null
    /**
     * Hosts whose field 5 appears in this set are skipped when choosing the nearest one;
     * mainMethod creates it empty.
     */
    private var tempBlackList: HashSet<String>? = null
    /**
     * Meters to the host last measured in the search loop, then set to the shortest distance found
     * once the loop ends.
     */
    private var distance = 0.0
    /**
     * Address of the chosen host: upload uses it as is, and download uses it with its last path
     * segment removed.
     */
    private lateinit var uploadAddr: String

    private lateinit var cd: ConnectionDetector
    private var isInternetPresent = false

    private lateinit var billingClass: BillingClass

    private lateinit var connectivityManager: ConnectivityManager

    /**
     * Assigned in init only when an active network reports capabilities; getNetwork reads it, so
     * it stays unassigned if init found none.
     */
    private lateinit var networkCapabilities: NetworkCapabilities
    private lateinit var connectivityReceiver: ConnectivityReceiver
    private lateinit var noInternetDialog: NoInternetDialog

    /**
     * Formats with at most two decimals and no trailing zeros, e.g. 12.3456 gives 12.35 and 12.0
     * gives 12.
     */
    private val dec = DecimalFormat("#.##")

    /**
     * The order matters: init sets context, which loadAdBanner and mainMethod read, and mainMethod
     * creates and starts the host handler that testSpeed then waits on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySpeedTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupEdgeToEdgeForParentLayout(binding.root)

        // init
        init()

        // load ads
        loadAdBanner()
        mainMethod()
        testSpeed()
    }

    /**
     * Shows a collapsible banner only when the purchase flag in SharePrefs is false; a purchased
     * app hides the ad area instead. The shimmer is started and stopped within the same call.
     */
    private fun loadAdBanner() {
        if (!SharePrefs(context).getIS_APP_PURCHASE()) {
            binding.bottomShimmerViewContainer.startShimmer()
            val admobs = Admobs(context, this)
            admobs.loadCollapsible(binding.bottomAdArea, binding.bottomAdTextArea, false)
            binding.bottomShimmerViewContainer.stopShimmer()
        } else {
            binding.bottomAdArea.visibility = View.GONE
            binding.bottomShimmerViewContainer.stopShimmer()
        }
    }

    /**
     * Must run before anything that reads context, admobs or lcMeasure. If there is no active
     * network, or it reports no capabilities, only an error is logged and networkCapabilities
     * stays unassigned.
     */
    private fun init() {
        // init
        context = this
        connectivityReceiver = ConnectivityReceiver(this)
        noInternetDialog = NoInternetDialog(this)
        admobs = Admobs(context, this)
        billingClass = BillingClass()
        lcMeasure = binding.linechart

        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = connectivityManager.activeNetwork

        if (activeNetwork != null) {
            val capabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (capabilities != null) {
                networkCapabilities = capabilities
                Log.d("SpeedTestActivityTAG","Network capabilities available: $networkCapabilities")
            } else {
                Log.e("SpeedTestActivityTAG","NetworkCapabilities is null for the active network")
            }
        } else {
            Log.e("SpeedTestActivityTAG","No active network available")
        }
    }

    override fun onStart() {
        // The receiver is registered for the connectivity broadcast only while the activity is
        // started, and onStop unregisters it, keeping the two calls paired.
        registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        super.onStart()
    }

    override fun onStop() {
        unregisterReceiver(connectivityReceiver)
        super.onStop()
    }

    /**
     * Collects connection details, labels the speed units, builds the starting chart and starts
     * the host lookup. When checkConnection reports no connection, no provider or IP is shown, but
     * the chart and the host handler are still set up.
     */
    private fun mainMethod() {
        if (SpeedTesterFragment.InternetConnection.checkConnection(context)) {
            val wm = context.getSystemService(WIFI_SERVICE) as WifiManager
            // On Wi-Fi this is the device's local address from WifiManager, written as dotted
            // decimal.
            ip = Formatter.formatIpAddress(wm.connectionInfo.ipAddress)

            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    binding.ipAddressText.text = ip

                    // The lookup runs asynchronously on a Volley queue, and the listener below
                    // runs later on the main thread, so the provider text can fill in after the
                    // test has begun.
                    queue = Volley.newRequestQueue(context)
                    val stringRequest = StringRequest(Request.Method.GET, URL, Response.Listener { response ->
                        try {
                            val obj = JSONObject(response)
                            val asField = obj.getString("as")

                            val lat = obj.getString("lat")
                            val lon = obj.getString("lon")
                            val region = obj.getString("regionName")
                            val query = obj.getString("query")

                            // Splits off the first word only. Example: "AS123 Example Net Co"
                            // gives providerName "Example Net Co", which the next split turns into
                            // the words Example, Net and Co.
                            val asParts = asField.split(" ".toRegex(), limit = 2).toTypedArray()
                            val providerName = if(asParts.size > 1) asParts[1] else null

                            if (providerName != null) {
                                val providerWords = providerName.split(" ".toRegex(), limit = 3).toTypedArray()

                                if (providerWords.isNotEmpty()){
                                    if (providerWords.size > 1){
                                        // The first two words are joined with no space between
                                        // them, so Example Net Co is shown as ExampleNet.
                                        binding.serviceProviderText.text = providerWords[0] + providerWords[1]
                                    }else{
                                        binding.serviceProviderText.text = providerWords[0]
                                    }
                                }else{
                                    binding.serviceProviderText.text = "Unknown"
                                }
                            } else {
                                binding.serviceProviderText.text = "Unknown"
                            }
                            // Every getString call comes before these writes, so either all five
                            // values are saved or none are; providerName is saved as null when the
                            // as field has no space.
                            SharePrefs(context).setSERVICE_PROVIDER(providerName)
                            SharePrefs(context).setREGION(region)
                            SharePrefs(context).setLATITUDE(lat)
                            SharePrefs(context).setLONGITUDE(lon)
                            SharePrefs(context).setEXTERNAL_IP(query)
                        } catch (e: JSONException) {
                            // A malformed reply or a missing field ends up here, and the screen
                            // keeps whatever provider text it already showed.
                            e.printStackTrace()
                        }
                    }, Response.ErrorListener { error -> println(error)
                    })
                    queue?.add(stringRequest)
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    // On cellular, the provider is the operator name from TelephonyManager and the
                    // address is the first non-loopback IPv4 address; no external lookup is made.
                    // Other transports set neither field.
                    val tm = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
                    val name = tm.networkOperatorName
                    binding.serviceProviderText.text = name
                    SharePrefs(context).setSERVICE_PROVIDER(name)
                    binding.ipAddressText.text = getDeviceIPAddress(true)
                }
            }
        }

        // Both unit labels take the saved unit string; the test loop compares it against exactly
        // Mbps and Kbps.
        binding.uploadSpeedUnit.text = SharePrefs(context).getSPEED_TEST_UNIT()
        binding.downloadSpeedUnit.text = SharePrefs(context).getSPEED_TEST_UNIT()

        //Initiate CD
        cd = ConnectionDetector(this)

        //Check if there is Internet present
        isInternetPresent = cd.isConnectingToInternet

        // Starting maximum for the ping phase; the download and upload phases reset it for each
        // unit.
        binding.tickProgressBar.max = 40000

        // A single point at (0, 0) gives the chart data to draw before any sample arrives; the
        // first ping sample clears it.
        val values = ArrayList<Entry>()
        values.add(Entry(0f, 0f))
        lineDataSet = LineDataSet(values, "")

        lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        lineDataSet.setDrawValues(false)
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.color = Color.rgb(145, 174, 210)
        lineDataSet.setCircleColor(Color.rgb(145, 174, 210))
        lineDataSet.lineWidth = 2f
        lineDataSet.setDrawFilled(false)
        lineDataSet.isHighlightEnabled = false
        lineDataSet.setDrawCircles(false)


        lineData = LineData(lineDataSet)
        lcMeasure.data = lineData
        lcMeasure.axisRight.setDrawGridLines(false)
        lcMeasure.axisRight.setDrawLabels(false)
        lcMeasure.axisLeft.setDrawGridLines(false)
        lcMeasure.axisLeft.setDrawLabels(false)
        lcMeasure.fitScreen()
        // Matches the 10-wide window that the ping phase keeps until more than ten samples exist.
        lcMeasure.setVisibleXRange(0f, 10f)
        lcMeasure.setNoDataText("TAP SCAN")
        lcMeasure.setNoDataTextColor(getColor(R.color.aqua_color))
        lcMeasure.xAxis.setDrawGridLines(false)
        lcMeasure.xAxis.setDrawLabels(false)

        lcMeasure.legend.isEnabled = false
        lcMeasure.description.isEnabled = false
        lcMeasure.setScaleEnabled(true)
        lcMeasure.setDrawBorders(false)
        lcMeasure.axisLeft.isEnabled = false
        lcMeasure.axisRight.isEnabled = false
        lcMeasure.xAxis.isEnabled = false
        lcMeasure.setViewPortOffsets(10f, 10f, 10f, 10f)
        lcMeasure.animateX(1000)


        // Starting the handler here, before testSpeed, lets the host lookup run alongside the
        // provider lookup above.
        tempBlackList = HashSet()
        getSpeedTestHostsHandler = GetSpeedTestHostsHandler()
        getSpeedTestHostsHandler!!.start()
    }

    /**
     * Waits up to about a minute for the host lookup, picks the nearest host, then runs ping,
     * download and upload in order on a new thread. Only the fallback that creates the handler
     * runs on the calling thread.
     */
    private fun testSpeed() {
        // Reached only when mainMethod did not create the handler; the calling thread then sleeps
        // one second before the worker is created.
        if (getSpeedTestHostsHandler == null) {
            getSpeedTestHostsHandler = GetSpeedTestHostsHandler()
            getSpeedTestHostsHandler!!.start()
            Thread.sleep(1000)
        }

        val speedTestThread = Thread {
            // The worker exits at once if the activity is already closing or no handler exists.
            if (this.isDestroyed || this.isFinishing || getSpeedTestHostsHandler == null) return@Thread

            // 600 polls of 100 ms each allow about 60 seconds for the handler to report
            // isFinished.
            var timeoutCounter = 600

            getSpeedTestHostsHandler?.let { handler ->
                while (!handler.isFinished) {
                    timeoutCounter--
                    try {
                        Thread.sleep(100)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        Thread.currentThread().interrupt()
                    }

                    // On timeout, a dialog is shown if the activity is still alive, and its button
                    // closes both the dialog and the activity; the handler field is cleared before
                    // the thread returns. If posting throws, the loop goes on and, with the
                    // counter already at or below zero, tries again on the next pass.
                    if (timeoutCounter <= 0) {
                        // Check if activity is still valid before showing dialog
                        if (!this.isDestroyed && !this.isFinishing) {
                            try {
                                runOnUiThread {
                                    MainActivity.isProcessComplete = true

                                    val view: View
                                    val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
                                    val viewGroup: ViewGroup = findViewById(android.R.id.content)
                                    view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_layout, viewGroup, false)
                                    val okayBtn: CardView = view.findViewById(R.id.okayBtn)
                                    builder.setView(view)

                                    val alertDialog = builder.create()
                                    alertDialog.show()

                                    okayBtn.setOnClickListener {
                                        alertDialog.cancel()
                                        finish()
                                    }
                                }
                                this.getSpeedTestHostsHandler = null
                                return@Thread
                            } catch (e: Exception) {
                                e.printStackTrace()
                                continue
                            }
                        }
                        return@Thread
                    }
                }
            }

            // Null safety for distance map
            val mapKey = getSpeedTestHostsHandler?.mapKey
            val mapValue = getSpeedTestHostsHandler?.mapValue
            // Both maps come from the handler and share the same integer keys; without either one
            // no host can be chosen, so the thread ends.
            if (mapKey == null || mapValue == null) {
                Log.e("SpeedTestActivityTAG", "mapKey or mapValue is NULL")
                return@Thread
            }
            // The device coordinates fall back to 0.0 when the handler has none, and distances are
            // then measured from that point.
            val selfLat = getSpeedTestHostsHandler?.selfLat ?: 0.0
            val selfLon = getSpeedTestHostsHandler?.selfLon ?: 0.0
            // If no host comes closer than this starting value, selfLocKey stays 0 and the entry
            // under key 0 is used below.
            var shortestDistance = 19349458.0
            var minDistance = 0.0
            var selfLocKey = 0

            for (index in mapKey.keys) {
                val pointMap = mapValue[index] ?: continue
                // Entries with fewer than six fields are skipped before field 5 is read.
                if (pointMap.size < 6) continue // Safety check

                if (tempBlackList != null && tempBlackList!!.contains(pointMap[5])) continue

                val source = Location("Source")
                source.latitude = selfLat
                source.longitude = selfLon

                val dest = Location("Dest")
                // Fields 0 and 1 are read as latitude and longitude; a missing or unparsable value
                // becomes 0.0.
                dest.latitude = pointMap.getOrNull(0)?.toDoubleOrNull() ?: 0.0
                dest.longitude = pointMap.getOrNull(1)?.toDoubleOrNull() ?: 0.0

                // distanceTo returns meters. Example: for hosts at 12 km and then 3 km, the 3 km
                // host's key ends in selfLocKey, because only a strictly smaller distance replaces
                // the current best.
                distance = source.distanceTo(dest).toDouble()
                if (shortestDistance > distance) {
                    shortestDistance = distance
                    minDistance = distance
                    selfLocKey = index
                }
            }

            // If either lookup is missing, the thread ends before any test starts.
            uploadAddr = mapKey[selfLocKey] ?: return@Thread
            info = mapValue[selfLocKey] ?: return@Thread
            distance = minDistance

            if (info.size <= 0) {
                return@Thread
            }

            // Resets the three readouts and the sample counters; because it is posted, it runs on
            // the UI thread ahead of the sample updates posted after it.
            runOnUiThread {
                binding.pingText.text = "0ms"
                binding.downloadSpeedText.text = "0"
                binding.uploadSpeedText.text = "0"
                i = 0f; j = 0f; k = 0f
            }

            val latList = mutableListOf<Double>()
            val downloadList = mutableListOf<Double>()
            val uploadList = mutableListOf<Double>()

            // The ping target is field 6 with any ":8080" text removed.
            val ip = info[6].replace(":8080", "")
            val pingTest = PingTest(ip, 6)

            // Removes the last non-empty path segment, so an address ending in
            // /speedtest/upload.php becomes the same address ending in /speedtest/.
            val uploadserver_servername = uploadAddr.replace(uploadAddr.split("/".toRegex(), 0).dropLastWhile { it.isEmpty() }
                .toTypedArray()[uploadAddr.split("/".toRegex(), 0).dropLastWhile { it.isEmpty() }
                .toTypedArray().size - 1], "")

            val downloadTest = HttpDownloadTest(uploadserver_servername)
            val httpUploadTest = HttpUploadTest(uploadAddr)

            // The start flags make each start call happen only once. The finish flags are set only
            // at the bottom of each pass, so a test's finish is first acted on in the following
            // pass.
            var dl_finish = false
            var up_finish = false
            var ping_finish = false
            var start_dl = false
            var start_up = false
            var start_ping = false

            // Each pass starts whichever test is due, posts the current ping, download and upload
            // values, and then checks for completion. Download starts only after ping has finished
            // and upload only after download has finished, so the phases run one after another.
            while (true) {
                if (!start_ping) { pingTest.start(); start_ping = true }
                if (ping_finish && !start_dl) { downloadTest.start(); start_dl = true }
                if (dl_finish && !start_up) { httpUploadTest.start(); start_up = true }

                // Once ping is done, its average replaces the live value on every pass; an average
                // of 0.0 is only logged and leaves the last value shown.
                if (ping_finish) {
                    if (pingTest.avgRtt == 0.0) { LogUtils.LOGE("TAG", "") }
                    else {
                        try {
                            runOnUiThread {
                                binding.tickProgressBar.setmPUnit("ms")
                                binding.pingText.text = dec.format(pingTest.avgRtt) + "ms"
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // Each live round-trip time is appended to latList, then shown and plotted.
                    latList.add(pingTest.instantRtt)
                    // Safety check for UI updates
                    if (this.isDestroyed || this.isFinishing) return@Thread

                    try {
                        runOnUiThread {
                            LogUtils.LOGI("TAG", "i = $i")
                            binding.tickProgressBar.max = 40000
                            binding.tickProgressBar.setmPUnit("ms")
                            binding.pingText.text = dec.format(pingTest.instantRtt) + "ms"
                            LogUtils.LOGE("PING", "" + pingTest.instantRtt)
                            // Progress is 100 times the round-trip time against the 40000 maximum,
                            // so 25 ms gives 2500.
                            binding.tickProgressBar.setProgress((pingTest.instantRtt * 100).toInt())

                            // An i of 0 marks the first ping sample, so the chart and data set are
                            // cleared and recolored for this phase.
                            if (i == 0f) {
                                lcMeasure.clear()
                                lineDataSet.clear()
                                lineDataSet.color = Color.rgb(255, 207, 223)
                                lineData = LineData(lineDataSet)
                                lcMeasure.data = lineData
                                lcMeasure.invalidate()
                            }

                            // For the first ten samples the visible range is held at 10; after
                            // that it widens to 0..i so every sample stays in view. Points are
                            // plotted at ten times the round-trip time.
                            if (i > 10f) {
                                val data1 = lcMeasure.data
                                data1.addEntry(Entry(i, (10 * pingTest.instantRtt).toFloat()), 0)
                                lcMeasure.notifyDataSetChanged()
                                lcMeasure.setVisibleXRange(0f, i)
                                lcMeasure.invalidate()
                            } else {
                                lcMeasure.setVisibleXRange(0f, 10f)
                                val data1 = lcMeasure.data
                                data1.addEntry(Entry(i, (10 * pingTest.instantRtt).toFloat()), 0)
                                lcMeasure.notifyDataSetChanged()
                                lcMeasure.invalidate()
                            }
                            i += 1f
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (ping_finish) {
                    if (dl_finish) {
                        // A final download rate of 0.0 is only logged, leaving the last live rate
                        // on screen.
                        if (downloadTest.finalDownloadRate == 0.0) {
                            LogUtils.LOGE("TAG", "")
                        } else {
                            // Every UI post in this loop is guarded the same way: if the activity
                            // is destroyed or finishing, the thread ends without posting.
                            if (this.isDestroyed || this.isFinishing) return@Thread

                            try {
                                runOnUiThread {
                                    binding.tickProgressBar.setmPUnit(SharePrefs(context).getSPEED_TEST_UNIT())
                                    // Rates are read as Mbps; Kbps shows them multiplied by 1000,
                                    // so 12.5 becomes 12500. Any other unit string leaves the text
                                    // unchanged.
                                    if (SharePrefs(context).getSPEED_TEST_UNIT() == "Mbps") {
                                        binding.downloadSpeedText.text = "" + dec.format(downloadTest.finalDownloadRate)
                                    } else if (SharePrefs(context).getSPEED_TEST_UNIT() == "Kbps") {
                                        binding.downloadSpeedText.text = "" + dec.format(1000 * downloadTest.finalDownloadRate)
                                    }
                                }
                            } catch (e: Exception) { e.printStackTrace() }
                        }
                    } else {
                        val rt = downloadTest.instantDownloadRate
                        downloadList.add(rt)

                        // The rate is mapped to a gauge position, kept in position and copied to
                        // lastPosition after the post.
                        position = getPositionByRate(rt)
                        if (this.isDestroyed || this.isFinishing) return@Thread

                        try {
                            runOnUiThread {
                                LogUtils.LOGI("TAG", "j = $j")
                                binding.tickProgressBar.setmPUnit(SharePrefs(context).getSPEED_TEST_UNIT())
                                if (SharePrefs(context).getSPEED_TEST_UNIT() == "Mbps") {
                                    // In Mbps the maximum is 10000 and progress is 100 times the
                                    // rate, so 50 Mbps fills half the bar. In Kbps the maximum is
                                    // 16000000 and progress is 100000 times the rate, so 50 Mbps
                                    // gives 5000000.
                                    binding.tickProgressBar.max = 10000
                                    binding.downloadSpeedText.text = "" + dec.format(downloadTest.instantDownloadRate)
                                    binding.tickProgressBar.setProgress((100 * downloadTest.instantDownloadRate).toInt())
                                } else if (SharePrefs(context).getSPEED_TEST_UNIT() == "Kbps") {
                                    binding.tickProgressBar.max = 16000000
                                    binding.downloadSpeedText.text = "" + dec.format(1000 * downloadTest.instantDownloadRate)
                                    binding.tickProgressBar.setProgress((100 * 1000 * downloadTest.instantDownloadRate).toInt())
                                }
                                LogUtils.LOGE("DOWNLOAD", "" + downloadTest.instantDownloadRate)

                                // A j of 0 resets the chart for download with its own color.
                                // Transfer samples are plotted at 1000 times the rate, and the
                                // range stays 100 wide until j passes 100.
                                if (j == 0f) {
                                    lcMeasure.clear()
                                    lineDataSet.clear()
                                    lineDataSet.color = Color.rgb(224, 249, 181)
                                    lineData = LineData(lineDataSet)
                                    lcMeasure.data = lineData
                                    lcMeasure.invalidate()
                                }

                                if (j > 100f) {
                                    val data1 = lcMeasure.data
                                    data1.addEntry(Entry(j, (1000 * downloadTest.instantDownloadRate).toFloat()), 0)
                                    lcMeasure.notifyDataSetChanged()
                                    lcMeasure.setVisibleXRange(0f, j)
                                    lcMeasure.invalidate()
                                } else {
                                    lcMeasure.setVisibleXRange(0f, 100f)
                                    val data1 = lcMeasure.data
                                    data1.addEntry(Entry(j, (1000 * downloadTest.instantDownloadRate).toFloat()), 0)
                                    lcMeasure.notifyDataSetChanged()
                                    lcMeasure.invalidate()
                                }
                                j += 1f
                            }
                            lastPosition = position
                        } catch (e: Exception) { e.printStackTrace() }
                    }
                }

                if (dl_finish) {
                    if (up_finish) {
                        // As with download, a final upload rate of 0.0 is only logged.
                        if (httpUploadTest.finalUploadRate == 0.0) {
                            LogUtils.LOGE("TAG", "")
                        } else {
                            if (this.isDestroyed || this.isFinishing) return@Thread

                            try {
                                runOnUiThread {
                                    binding.tickProgressBar.setmPUnit(SharePrefs(context).getSPEED_TEST_UNIT())
                                    if (SharePrefs(context).getSPEED_TEST_UNIT() == "Mbps") {
                                        binding.uploadSpeedText.text = "" + dec.format(httpUploadTest.finalUploadRate)
                                    } else if (SharePrefs(context).getSPEED_TEST_UNIT() == "Kbps") {
                                        binding.uploadSpeedText.text = "" + dec.format(1000 * httpUploadTest.finalUploadRate)
                                    }
                                }
                            } catch (e: Exception) { e.printStackTrace() }
                        }
                    } else {
                        val rt = httpUploadTest.instantUploadRate
                        uploadList.add(rt)

                        position = getPositionByRate(rt)
                        if (this.isDestroyed || this.isFinishing) return@Thread

                        try {
                            runOnUiThread {
                                // During upload the download readout and its unit are hidden, so
                                // only the upload and ping readouts remain.
                                binding.downloadSpeedText.visibility = View.GONE
                                binding.downloadSpeedUnit.visibility = View.GONE
                                binding.tickProgressBar.setmPUnit(SharePrefs(context).getSPEED_TEST_UNIT())
                                if (SharePrefs(context).getSPEED_TEST_UNIT() == "Mbps") {
                                    binding.tickProgressBar.max = 10000
                                    binding.uploadSpeedText.text = "" + dec.format(httpUploadTest.instantUploadRate)
                                    binding.tickProgressBar.setProgress((100 * httpUploadTest.instantUploadRate).toInt())
                                } else if (SharePrefs(context).getSPEED_TEST_UNIT() == "Kbps") {
                                    binding.tickProgressBar.max = 16000000
                                    binding.uploadSpeedText.text = "" + dec.format(1000 * httpUploadTest.instantUploadRate)
                                    binding.tickProgressBar.setProgress((100 * 1000 * httpUploadTest.instantUploadRate).toInt())
                                }
                                LogUtils.LOGI("TAG", "k = $k")
                                LogUtils.LOGE("UPLOAD", "" + httpUploadTest.instantUploadRate)

                                // A k of 0 resets the chart for upload and gives the data set back
                                // the color mainMethod first assigned.
                                if (k == 0f) {
                                    lcMeasure.clear()
                                    lineDataSet.clear()
                                    lineDataSet.color = Color.rgb(145, 174, 210)
                                    lineData = LineData(lineDataSet)
                                    lcMeasure.data = lineData
                                    lcMeasure.invalidate()
                                }

                                if (k > 100f) {
                                    val data1 = lcMeasure.data
                                    data1.addEntry(Entry(k, (1000 * httpUploadTest.instantUploadRate).toFloat()), 0)
                                    lcMeasure.notifyDataSetChanged()
                                    lcMeasure.setVisibleXRange(0f, k)
                                    lcMeasure.invalidate()
                                } else {
                                    lcMeasure.setVisibleXRange(0f, 100f)
                                    val data1 = lcMeasure.data
                                    data1.addEntry(Entry(k, (1000 * httpUploadTest.instantUploadRate).toFloat()), 0)
                                    lcMeasure.notifyDataSetChanged()
                                    lcMeasure.invalidate()
                                }
                                k += 1f
                            }
                        } catch (e: Exception) { e.printStackTrace() }
                        lastPosition = position
                    }
                }

                // The end check reads up_finish, so the pass that ends the loop has drawn the
                // final upload value first.
                if (ping_finish && dl_finish && up_finish) {
                    // Runs once, because the loop breaks right after posting. The UI hides the
                    // upload readout, shows the progress dialog and waits 3000 ms before the ad or
                    // result step.
                    if (this.isDestroyed || this.isFinishing) return@Thread

                    try {
                        runOnUiThread {
                            binding.uploadSpeedText.visibility = View.GONE
                            binding.uploadSpeedUnit.visibility = View.GONE
                            progressDialog.start("Fetching Result")

                            val handler = Handler()
                            handler.postDelayed({
                                // Without a purchase, an interstitial is loaded with the ad unit
                                // id from SharePrefs. Whether it loads and is dismissed, fails to
                                // show or fails to load, the flow ends in showResultOfInternet,
                                // which clears isInterstitialLoading.
                                if (!SharePrefs(context).getIS_APP_PURCHASE()) {
                                    InternetSpeedApp.isInterstitialLoading = true
                                    val adRequest = AdRequest.Builder().build()
                                    InterstitialAd.load(this@SpeedTestActivity ,SharePrefs(this@SpeedTestActivity).getStResultInterstitialAdIds(), adRequest, object : InterstitialAdLoadCallback() {
                                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                            progressDialog.stop()
                                            interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                                                override fun onAdDismissedFullScreenContent() {
                                                    showResultOfInternet()
                                                }

                                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                                    showResultOfInternet()
                                                }
                                            }
                                            interstitialAd.show(this@SpeedTestActivity)
                                        }

                                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                            progressDialog.stop()
                                            showResultOfInternet()
                                        }
                                    })
                                } else {
                                    progressDialog.stop()
                                    showResultOfInternet()
                                }
                            }, 3000)
                        }
                    } catch (e: Exception) { e.printStackTrace() }
                    // The break leaves the while loop and ends the thread; result handling
                    // continues on the UI thread.
                    break // Exit loop
                }

                // Read at the end of the pass, so the values just posted were taken before this
                // finish was seen.
                if (pingTest.isFinished()) ping_finish = true
                if (downloadTest.isFinished()) dl_finish = true
                if (httpUploadTest.isFinished()) up_finish = true

                try {
                    // Passes during ping sleep 300 ms; every other pass, including the gaps
                    // between phases, sleeps 100 ms.
                    if (start_ping && !ping_finish) Thread.sleep(300) else Thread.sleep(100)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    Thread.currentThread().interrupt()
                }
            }
        }
        speedTestThread.start()
    }

    /**
     * Classifies the network as WIFI, ETHERNET or a cellular generation, checking transports in
     * that order, so a network with both Wi-Fi and cellular reports WIFI. It reads the
     * capabilities captured in init, not those of the network in use at call time.
     */
    private fun getNetwork(): String {
        // Check for Wi-Fi
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WIFI"
        }

        // Check for Ethernet
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ETHERNET"
        }

        // Check for Cellular
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            // Detect cellular network type
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Buckets the radio type from TelephonyManager: IWLAN counts as 4G, and any type not
            // listed, including unknown, gives Unknown.
            return when (telephonyManager.networkType) {
                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_IDEN -> "2G"

                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_EHRPD,
                TelephonyManager.NETWORK_TYPE_HSPAP -> "3G"
                TelephonyManager.NETWORK_TYPE_IWLAN,
                TelephonyManager.NETWORK_TYPE_LTE -> "4G"
                TelephonyManager.NETWORK_TYPE_NR -> "5G" // Requires API 29+
                else -> "Unknown"
            }
        }
        return "Unknown"
    }

    /**
     * Requests review info and launches the in-app review flow only when the request succeeds; a
     * failed request is dropped. It also sets manager, which startReviewFlow uses, so the two must
     * run in this order.
     */
    fun setUpReviewFlow() {
        manager = ReviewManagerFactory.create(context)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            // We can get the ReviewInfo object
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo = task.result
                startReviewFlow(reviewInfo)
            }
        }
    }

    private fun startReviewFlow(reviewInfo: ReviewInfo) {
        val flow = manager.launchReviewFlow(this, reviewInfo)
        // The completion result is ignored, so the review outcome changes nothing here.
        flow.addOnCompleteListener { _ -> }
    }

    /**
     * Returns the first non-loopback address of the requested family in interface enumeration
     * order, uppercased with the default locale. IPv6 results lose any zone suffix, e.g.
     * FE80::1%WLAN0 becomes FE80::1. An exception, or no match, gives an empty string.
     */
    private fun getDeviceIPAddress(useIPv4: Boolean): String {
        try {
            val interfaces: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val addrs: List<InetAddress> = Collections.list(intf.inetAddresses)
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        val sAddr: String = addr.hostAddress.uppercase(Locale.getDefault())
                        val isIPv4 = InetAddressUtils.isIPv4Address(sAddr)
                        if (useIPv4) {
                            if (isIPv4) return sAddr
                        } else {
                            if (!isIPv4) {
                                val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                                return if (delim < 0) sAddr else sAddr.substring(0, delim)
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        } // for now eat exceptions
        return ""
    }

    /**
     * Saves a history entry built from what is on screen, then moves to ResultActivity. The speeds
     * are the displayed strings, so they carry the chosen unit's scaling and two-decimal
     * formatting rather than the raw rates.
     */
    fun showResultOfInternet() {
        LogUtils.LOGE("TAG", "test1")

        val network = getNetwork()
        val currentDate: String
        currentDate = try {
            SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())
        } catch (e: Exception) {
            "Unknown Date" // Or any fallback value
        }

        // Get the current time
        val currentTime: String
        currentTime = try {
            SimpleDateFormat("hh : mm a", Locale.getDefault()).format(Calendar.getInstance().time)
        } catch (e: Exception) {
            "Unknown Time" // Or any fallback value
        }

        val downloadSpeed = binding.downloadSpeedText.text?.toString() ?: "0"
        val uploadSpeed = binding.uploadSpeedText.text?.toString() ?: "0"
        val pingTime = binding.pingText.text?.toString() ?: "0"

        // The network type comes from getNetwork, the date is formatted as dd/MM/yyyy and the time
        // as hh : mm a, e.g. 03 : 45 PM in an English locale.
        historyModel = HistoryModel(network, currentDate, currentTime, downloadSpeed, uploadSpeed, pingTime)

        // The stored history is loaded, or an empty list is used when none is read, and the new
        // entry goes in at index 0 so the list stays newest first when it is written back.
        historyArray = HistoryFragment.readHistoryFromPref(context) ?: ArrayList()

        historyModel?.let {
            historyArray.add(0, it)
        }

        SpeedTesterFragment.writeHistoryInPref(context, historyArray)

        try {
            // Clears the flag set when the interstitial load began; the activity finishes whether
            // or not ResultActivity could be started.
            InternetSpeedApp.isInterstitialLoading = false
            val intent = Intent(this, ResultActivity::class.java)
            startActivity(intent)
        } catch (e: Exception) {
            LogUtils.LOGE("TAG", "Failed to start ResultActivity: ${e.message}")
        }

        finish()
    }

    /**
     * Shows the no-internet dialog when the connection is lost and dismisses it when the
     * connection returns; repeated calls with the same state just repeat the show or dismiss.
     */
    override fun onInternetConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            noInternetDialog.show()
        } else {
            noInternetDialog.dismiss()
        }
    }

    /**
     * Maps a rate to an integer gauge position in bands. Examples: 0.5 gives 15, 1.5 gives 34, 7
     * gives 150 + 2 * 6 = 162, 30 gives 180 + 20 * 1.33 = 206.6, truncated to 206, and 80 gives
     * 180 + 30 * 0.6 = 198. Rates above 100, and NaN, fall through to 0.
     */
    private fun getPositionByRate(rate: Double): Int {
        return when {
            rate <= 1 -> (30 * rate).toInt()
            rate <= 2 -> (30 + 3 * rate).toInt()
            rate <= 3 -> (60 + 3 * rate).toInt()
            rate <= 4 -> (90 + 3 * rate).toInt()
            rate <= 5 -> (120 + 3 * rate).toInt()
            rate <= 10 -> (150 + (rate - 5) * 6).toInt()
            rate <= 50 -> (180 + (rate - 10) * 1.33).toInt()
            rate <= 100 -> (180 + (rate - 50) * 0.6).toInt()
            else -> 0
        }
    }
}
