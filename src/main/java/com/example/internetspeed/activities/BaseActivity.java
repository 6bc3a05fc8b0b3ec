package com.example.internetspeed.activities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Base of every screen: lays the content edge to edge and pads its parent layout by the system
 * bars, so nothing sits under the status or navigation bar.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The view is looked up in the current content, so call this after setContentView.
     */
    protected void setupEdgeToEdgeForParentLayout(int id) {
        setupEdgeToEdgeForParentLayout(findViewById(id));
    }

    protected void setupEdgeToEdgeForParentLayout(View view) {
        // Lets content draw behind the system bars. The listener below then pads the view back out
        // of them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            // Returned unconsumed, so child views still receive the same insets.
            return insets;
        });
    }
}
