package com.bj.kongzhijiezou;

import com.landara.topon.TopOnActivity;

/**
 * Entry activity; all ad and Unity player behaviour comes from TopOnActivity.
 */
public class MainActivity extends TopOnActivity {
}
