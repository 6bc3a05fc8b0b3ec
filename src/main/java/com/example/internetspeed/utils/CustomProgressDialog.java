/*
 * Wraps a Dialog showing the custom_progress_dialog layout, with a title set on each start. start
 * and stop check isShowing, so repeated calls neither stack dialogs nor dismiss one that is not
 * shown.
 */
package com.example.internetspeed.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.example.internetspeed.databinding.CustomProgressDialogBinding;

/**
 * A non-cancelable dialog with a spinner and a title, shown while something is being fetched.
 */
public class CustomProgressDialog {

    private final Dialog dialog;
    private final CustomProgressDialogBinding binding;

    public CustomProgressDialog(Context context) {
        dialog = new Dialog(context);
        binding = CustomProgressDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        // With cancelable off, back presses and outside touches do nothing, so only stop() closes
        // the dialog.
        dialog.setCancelable(false);
    }

    /**
     * Calling start while the dialog is showing just replaces the title.
     */
    public void start(String title) {
        binding.cpTitle.setText(title);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void stop() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
