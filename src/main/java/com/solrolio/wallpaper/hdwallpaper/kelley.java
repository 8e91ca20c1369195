/*
 * Wait screen before an interstitial: shows "disturbed" and, after "wwii" milliseconds, finishes
 * with RESULT_OK so that chickens.onActivityResult shows the ad. Left before then, the result stays
 * RESULT_CANCELED.
 */
package com.solrolio.wallpaper.hdwallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

public class kelley extends Activity {

    private final Handler gather = new Handler();

    private final Runnable done = new Runnable() {
        public void run() {
            setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kelley);
        ((TextView) findViewById(R.id.disturbed)).setText(getIntent().getStringExtra("disturbed"));
        gather.postDelayed(done, getIntent().getLongExtra("wwii", 0));
    }

    @Override
    protected void onDestroy() {
        gather.removeCallbacks(done);
        super.onDestroy();
    }
}
