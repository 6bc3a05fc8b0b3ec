/*
 * Lets the user pick the app language from a fixed list of ten, then routes them to the next
 * screen. The adapter reports a pick through onLanguageSelected, which enables the select button.
 * Pressing that button applies the locale to this activity's resources and saves the choice in two
 * preference stores. initViews must run before loadNativeAd and arrayInitialize, because it
 * creates the admobs and arrayList objects they use. The shared companion position holds the
 * chosen index across those steps.
 */
package com.example.internetspeed.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.internetspeed.R
import com.example.internetspeed.adapters.LanguagesAdapter
import com.example.internetspeed.adsMob.Admobs
import com.example.internetspeed.databinding.ActivitySelectLanguageBinding
import com.example.internetspeed.models.LanguageModelClass
import com.example.internetspeed.utils.CustomProgressDialog
import com.example.internetspeed.utils.LoadingDialog
import com.example.internetspeed.utils.SharePrefs
import java.util.Locale

class SelectLanguageActivity : BaseActivity(), LanguagesAdapter.LanguageSelectionCallback {
    private lateinit var binding: ActivitySelectLanguageBinding
    private lateinit var context: Context
    private lateinit var languagesAdapter: LanguagesAdapter
    private lateinit var arrayList: ArrayList<LanguageModelClass>
    private lateinit var languagePreferences: SharedPreferences
    private lateinit var progressDialog: CustomProgressDialog
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    private lateinit var admobs: Admobs

    /**
     * Being in the companion object, position outlives any single activity instance, and initViews
     * overwrites it from preferences on each creation.
     */
    companion object {
        // Index of the chosen language in the list, -1 while none is chosen
        var position = -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectLanguageBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        setupEdgeToEdgeForParentLayout(binding.root)
        // The lateinit fields admobs and arrayList are assigned here, so moving this call later
        // would make the next two calls throw UninitializedPropertyAccessException.
        initViews()
        loadNativeAd()
        arrayInitialize()
        clickListeners()
    }

    
    private fun clickListeners() {
        binding.selectButton.setOnClickListener {
            // Nothing is chosen yet. The button is also disabled in this state, so this guard is a
            // second check.
            if (position == -1) return@setOnClickListener

            // The locale is applied before navigating, so this activity's Resources already use
            // the new language.
            setLanguage(arrayList[position].languageCode)
            // Saves the index that initViews reads back, plus the display name. For example,
            // French saves 4 and "French".
            languagePreferences.edit().apply {
                putInt("language", position)
                putString("languageselected", arrayList[position].languageName)
                apply()
            }

            // Saves the language code as well, for example "fr", in the separate SharePrefs store.
            val prefs = SharePrefs(it.context)
            prefs.setSELECTED_LANGUAGE(arrayList[position].languageCode)

            sendToNextActivity()
        }

        binding.backBtn.setOnClickListener {
            finish()
        }
    }

    
    /**
     * The order of the list defines the saved index, so reordering entries would make a stored
     * index point to a different language.
     */
    private fun arrayInitialize() {
        arrayList.apply {
            add(LanguageModelClass(R.drawable.arabic, "Arabic", "ar", false))
            add(LanguageModelClass(R.drawable.chinese, "Chinese", "zh", false))
            add(LanguageModelClass(R.drawable.dutch, "Dutch", "nl", false))
            add(LanguageModelClass(R.drawable.english, "English", "en", true))
            add(LanguageModelClass(R.drawable.french, "French", "fr", false))
            add(LanguageModelClass(R.drawable.germani, "Germany", "de", false))
            add(LanguageModelClass(R.drawable.hindi, "Hindi", "hi", false))
            add(LanguageModelClass(R.drawable.portuguese, "Portuguese", "pt", false))
            add(LanguageModelClass(R.drawable.spanish, "Spanish", "es", false))
            add(LanguageModelClass(R.drawable.urdu, "Urdu", "ur", false))
        }
        // The activity is passed twice: once as a context and once as the
        // LanguageSelectionCallback.
        languagesAdapter = LanguagesAdapter(this, arrayList, this, this)

        binding.recyclerview.apply {
            layoutManager = LinearLayoutManager(this@SelectLanguageActivity, RecyclerView.VERTICAL, false)
            setHasFixedSize(false)
            adapter = languagesAdapter
        }
    }

    
    private fun initViews() {
        context = this
        admobs = Admobs(context,this)
        progressDialog = CustomProgressDialog(context)

        languagePreferences = getSharedPreferences("music_player", MODE_PRIVATE)
        // Reads -1 when no index has been saved, which dims and disables the select button below.
        position = languagePreferences.getInt("language", -1)
        arrayList = ArrayList()

        if (position == -1) {
            binding.selectButton.alpha = 0.5f
            binding.selectButton.isEnabled = false
        } else {
            binding.selectButton.alpha = 1f
            binding.selectButton.isEnabled = true
        }

        val prefs = SharePrefs(context)
        // On first run the back button is hidden, so the screen can only be left through a
        // selection.
        if (prefs.getIS_FIRST()) {
            binding.backBtn.visibility = View.GONE
        } else {
            binding.backBtn.visibility = View.VISIBLE
        }
    }

    private fun loadNativeAd() {
        val preferences = SharePrefs(this)
        val isPurchaseFromAppPurchase = preferences.getIS_APP_PURCHASE()
        // Purchasers skip the ad request and have the whole ad card hidden.
        if(isPurchaseFromAppPurchase.not()){
            binding.shimmerViewContainer.startShimmer()
            admobs.loadNativeLargeAdmob(binding.nativeAdArea,binding.adTextArea,R.layout.native_banner, SharePrefs(context).getST_LANGUAGE_NATIVE_AD_ID(),true)
            binding.shimmerViewContainer.stopShimmer()
        }
        else {
            binding.cvAdLayout.visibility = View.GONE
            binding.shimmerViewContainer.stopShimmer()
        }
    }

    
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With no selection the user gets a toast and stays here. Otherwise this navigates without
        // applying the locale or writing preferences.
        if (position == -1) {
            Toast.makeText(this, resources.getString(R.string.kindly_select_any_language_first), Toast.LENGTH_SHORT).show()
        } else sendToNextActivity()
    }

    
    private fun sendToNextActivity() {
        val preferences = SharePrefs(this)
        val isPurchaseFromAppPurchase = preferences.getIS_APP_PURCHASE()

        // A non-purchaser on first run goes to InAppActivity and keeps IS_FIRST true. Everyone
        // else clears the first-run flag and opens MainActivity. This activity is not finished in
        // either case.
        if (isPurchaseFromAppPurchase.not() && SharePrefs(this).getIS_FIRST()) {
            startActivity(Intent(context, InAppActivity::class.java))
        }
        else {
            SharePrefs(this).setIS_FIRST(false)
            startActivity(Intent(context, MainActivity::class.java))
        }
    }

    
    private fun setLanguage(language: String) {
        // The code string becomes the locale, for example "ur" gives Locale("ur"). It is set as
        // the JVM default and pushed into this activity's resource configuration.
        val locale = Locale(language)
        Locale.setDefault(locale)

        val resources: Resources = resources
        val configuration: Configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    fun notifyAdapter() {
        // Rebinds every row, since no range of changed items is given.
        languagesAdapter.notifyDataSetChanged()
    }

    
    /**
     * Called by the adapter when a row is picked, making the select button usable.
     */
    override fun onLanguageSelected() {
        binding.selectButton.alpha = 1f
        binding.selectButton.isEnabled = true
    }
}
