/*
 * Builds the exit dialog's view. It wires two buttons: quit calls finishAffinity on the host
 * activity, and cancel dismisses the dialog. When SharePrefs records no purchase, it asks Admobs
 * to fill the native ad area using the saved native ad ids. When a purchase is recorded, it hides
 * the whole ad layout instead.
 */
package com.example.internetspeed.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.internetspeed.R;
import com.example.internetspeed.adsMob.Admobs;
import com.example.internetspeed.databinding.FragmentExitDialogBinding;
import com.example.internetspeed.utils.SharePrefs;

/**
 * Exit question shown from the main screen: quit closes the app, cancel dismisses. Unpaid users
 * also get a native ad in the dialog.
 */
public class ExitDialogFragment extends DialogFragment {

    private FragmentExitDialogBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentExitDialogBinding.inflate(inflater, container, false);
        // The card draws its own rounded corners, so the window behind it stays transparent.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // finishAffinity finishes the host activity together with the activities below it in the
        // task that share its affinity, so quitting closes more than the dialog.
        binding.quitDialog.setOnClickListener(v -> requireActivity().finishAffinity());
        binding.cancelDialog.setOnClickListener(v -> dismiss());

        SharePrefs sharePrefs = new SharePrefs(requireContext());
        if (!sharePrefs.getIS_APP_PURCHASE()) {
            // startShimmer and stopShimmer bracket the call on the same thread, so the shimmer
            // runs only while loadNativeLargeAdmob itself is executing.
            binding.shimmerViewContainer.startShimmer();
            new Admobs(requireContext(), requireActivity()).loadNativeLargeAdmob(binding.nativeAdArea,
                    binding.adTextArea, R.layout.native_ad, sharePrefs.getST_NATIVE_AD_IDS(), true);
            binding.shimmerViewContainer.stopShimmer();
        } else {
            // Paying users get the ad layout set to GONE rather than INVISIBLE, so it takes no
            // room in the dialog.
            binding.adLayout.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }
}
