/*
 * Wraps a Dialog that shows a non-cancelable panel pinned to the bottom of the screen when the
 * device is offline. All setup happens in the constructor, so callers only need show and dismiss.
 * The try-again button closes the panel only once NetworkUtils reports a connection and otherwise
 * shows a toast. The settings button opens the system settings screen, and the cross closes the
 * panel unconditionally.
 */
package com.example.internetspeed.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.internetspeed.R

class NoInternetDialog(context: Context) {
    private val dialog: Dialog = Dialog(context)

    init {
        dialog.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_internet_off, null))
        // Set the background drawable to transparent
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Prevent dismissal via back press or outside touch
        dialog.setCancelable(false)

        val scale = context.resources.displayMetrics.density
        // Converts dp to pixels: at a density of 2.0, the sides become 20 px and the bottom 40 px,
        // with toInt truncating any fraction.
        val paddingSides = (10 * scale).toInt()
        val paddingBottom = (20 * scale).toInt()



        // Adjust the layout size and position
        dialog.window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
        }
        // Reads back the MATCH_PARENT width set just above, so the window spans the screen width
        // while its height wraps the content.
        dialog.window?.setLayout(dialog.window?.attributes?.width ?: 0, WindowManager.LayoutParams.WRAP_CONTENT)
        // Padding on the decor view keeps the panel off the side edges and the bottom edge.
        dialog.window?.decorView?.setPadding(paddingSides, 0, paddingSides, paddingBottom)

        dialog.findViewById<ConstraintLayout>(R.id.cvTryAgain)?.setOnClickListener {
            if (NetworkUtils.isNetworkAvailable(context)) {
                dismiss()
            }
            else {
                Toast.makeText(context, context.resources.getString(R.string.please_check_your_internet_connection), Toast.LENGTH_SHORT).show()
            }
        }

        dialog.findViewById<ConstraintLayout>(R.id.cvSettings)?.setOnClickListener {
            openNetworkSettings(context)
        }

        dialog.findViewById<View>(R.id.ivCross)?.setOnClickListener {
            dismiss()
        }

        // Dim the activity behind the dialog if context is an activity
        if (context is Activity) {
            dialog.window?.setDimAmount(0.4f)
            context.window.decorView.setBackgroundColor(Color.BLACK)
        }
    }

    private fun openNetworkSettings(context: Context) {
        val intent = Intent(Settings.ACTION_SETTINGS)
        context.startActivity(intent)
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        // This check makes dismiss do nothing when the panel is not showing, so repeated calls
        // from the buttons do not dismiss twice.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
