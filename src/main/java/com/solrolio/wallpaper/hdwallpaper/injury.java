/*
 * Result screen: shows the message that reportWallpaperSet() or reportSaved() stored under
 * "corruption", and leads on to the more-apps screen.
 */
package com.solrolio.wallpaper.hdwallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class injury extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.injury);
        ((TextView) findViewById(R.id.corruption)).setText(getSharedPreferences("volumes", 0).getString("corruption", ""));
        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(injury.this, maxim.class));
            }
        });
    }
}
