/*
 * Shows the lifetime purchase screen. It fills in the price from shared preferences, starts the
 * purchase through BillingClass when continue is tapped, and opens the privacy policy in an
 * outside viewer. What back does depends on a stored first-run flag: on the first visit it clears
 * the flag and opens MainActivity, and otherwise it closes this screen.
 */
package com.example.internetspeed.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.example.internetspeed.adsMob.BillingClass
import com.example.internetspeed.databinding.ActivityInAppBinding
import com.example.internetspeed.utils.SharePrefs

@Suppress("DEPRECATION")
class InAppActivity : BaseActivity() {
    private lateinit var binding: ActivityInAppBinding
    /**
     * Built lazily, so the billing helper is only created the first time continue is tapped.
     */
    private val billingClass: BillingClass by lazy { BillingClass() }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView, initializeView and clickListeners, since
        // all of them read its views.
        binding = ActivityInAppBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setupEdgeToEdgeForParentLayout(binding.root)


        initializeView()
        clickListeners()
    }

    private fun initializeView() {

        val sharePrefs = SharePrefs(this)

        // set value for price
        binding.lifetimePrice.text = sharePrefs.getIN_APP_LIFETIME_PRICE_CONSOLE()

    }

    private fun clickListeners() {

        // back button
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }

        // start purchase
        binding.continueBtn.setOnClickListener {
            // Passes null as the first argument and this activity as both the second and third.
            billingClass.initPurchase(null, this@InAppActivity, this)
        }


        // open privacy policy
        binding.tvPrivacy.setOnClickListener {
            try {
                val url = "https://privacy.example/home"
                // If no installed app handles ACTION_VIEW, startActivity throws and the catch
                // shows a toast instead of letting the screen crash.
                val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "No application found to open link", Toast.LENGTH_SHORT)
                    .show()
            }
        }

    }

    @Deprecated("This method has been deprecated in favor of using the\n      {@link OnBackPressedDispatcher} via {@link #getOnBackPressedDispatcher()}.\n      The OnBackPressedDispatcher controls how back button events are dispatched\n      to one or more {@link OnBackPressedCallback} objects.")
    override fun onBackPressed() {
        // check is the user view this page from install time
        val sharePrefs = SharePrefs(this)
        // Clearing the flag before starting MainActivity means every later back press only
        // finishes this screen. This branch does not call finish, so this screen stays under
        // MainActivity.
        if (sharePrefs.getIS_FIRST()) {
            // first launch is done, go on to the main screen
            sharePrefs.setIS_FIRST(false)
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            finish()
        }
    }
}
