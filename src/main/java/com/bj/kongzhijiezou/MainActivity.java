package com.bj.kongzhijiezou;

import android.os.Bundle;

import com.landara.topon.TopOnActivity;
import com.lansara.core.ScApp;

/**
 * Entry activity; all ad and Unity player behaviour comes from TopOnActivity.
 */
public class MainActivity extends TopOnActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UnityCommHelper hands this activity to toasts, dialogs, more games and exit.
        ScApp.setMainActivity(this);
    }
}
