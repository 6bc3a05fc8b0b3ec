/*
 * Holds a non-cancelable Dialog built from dialog_loading, with show and dismiss passed through.
 */
package com.example.internetspeed.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.example.internetspeed.databinding.DialogLoadingBinding;

/**
 * A non-cancelable loading dialog built from dialog_loading.
 */
public class LoadingDialog {

    private final Dialog dialog;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(DialogLoadingBinding.inflate(LayoutInflater.from(context)).getRoot());
        // Back presses and outside touches do not dismiss it; only dismiss() does.
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    /**
     * dismiss acts only while the dialog is showing, so extra calls are harmless.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
