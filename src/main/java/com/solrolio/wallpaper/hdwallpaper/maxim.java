/*
 * Builds a screen of eight entries whose labels, link identifiers and URL prefixes all come from
 * the private "volumes" preferences, so none of this content is fixed in code. Tapping an entry's
 * image calls rightly. rightly prefers an activity from the package stored in incidental and
 * otherwise opens a fallback URI built from parity. The same parity value also prefixes the share
 * text sent from the options menu. onCreate must load the fields before any tap or menu use,
 * because the listeners and rightly read them later. After the views are set up, a JSON record
 * from preferences is parsed and, when several chickens checks pass, two more chickens calls run;
 * results from launched activities go to chickens.onActivityResult.
 */
package com.solrolio.wallpaper.hdwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class maxim extends Activity {

    /**
     * These fields are filled from preferences in onCreate and stay null until then; reminded
     * holds the default used for every lookup.
     */
    String musical, vatsal, sportswear, parity, haze, incidental, detecting, hunks,reminded;
    /**
     * Opened in onCreate and read again inside each click listener, so a tap sees the value stored
     * at tap time rather than at creation.
     */
    SharedPreferences mahabahu;
    SharedPreferences.Editor plumbers;
    String latin;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.defend, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The share item sends an ACTION_SEND whose text is parity followed by this app's package
     * name, with the MIME type taken from haze; both must already be loaded by onCreate.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.action_share:
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_TEXT, parity+getPackageName());
                i.setType(haze);
                startActivity(i);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Public with a single View parameter so it can serve as a click target; it only closes this
     * screen, the same as the attributed button below.
     */
    public void exits(View v) {
        this.finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.balanath);

        Button nesar = (Button) findViewById(R.id.attributed);
        nesar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                maxim.this.finish();
            }
        });

        // All text, link identifiers and flags on this screen come from this one private file; the
        // only write in this method is the mediated copy below.
        mahabahu = getSharedPreferences("volumes", MODE_PRIVATE);
        // A missing key yields this default instead of null, so the reads below never return null
        // for absent keys.
        reminded = "";
        musical = mahabahu.getString("courts",reminded);
        vatsal = mahabahu.getString("serena",reminded);
        sportswear = mahabahu.getString("anderson",reminded);
        parity = mahabahu.getString("aladdin",reminded);
        detecting = mahabahu.getString("flash",reminded);
        hunks = mahabahu.getString("hitler",reminded);
        incidental = mahabahu.getString("jessica",reminded);
        haze = mahabahu.getString("eritrea",reminded);
        latin = mahabahu.getString("scouting",reminded);
        // Copies the courts value under the key mediated; apply writes in the background, and
        // fetching the same file name again returns the same shared instance.
        SharedPreferences.Editor prefsEditor = getSharedPreferences("volumes", Context.MODE_PRIVATE).edit();
        prefsEditor.putString("mediated",musical).apply();

        // Each of the eight entries repeats one pattern: a title TextView, a second TextView that
        // always shows the shared lakshmikanta value, and an ImageView whose tap passes its own
        // stored identifier to rightly.
        TextView tail1 = (TextView) findViewById(R.id.ulagarasan);
        tail1.setText(mahabahu.getString("overland" ,reminded));
        TextView sachet1 = (TextView) findViewById(R.id.ncaa);
        sachet1.setText(mahabahu.getString("williams" ,reminded));
        ImageView an1=(ImageView)findViewById(R.id.organizer);
        TextView nishi=(TextView)findViewById(R.id.barindra);
        nishi.setText(mahabahu.getString("lakshmikanta",reminded));
        an1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // The identifier key is looked up when tapped, not captured here, so later changes
                // to the preference are honoured.
                rightly(maxim.this, mahabahu.getString("lexisnexis",reminded));
            }
        });
        TextView left2 = (TextView) findViewById(R.id.sachet);
        left2.setText(mahabahu.getString("concrete" ,reminded));
        ImageView an2=(ImageView)findViewById(R.id.rajarshirajrishi);
        TextView nishi2=(TextView)findViewById(R.id.professors);
        nishi2.setText(mahabahu.getString("lakshmikanta",reminded));
        an2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                rightly(maxim.this, mahabahu.getString("huge",reminded));
            }
        });
        TextView tail2 = (TextView) findViewById(R.id.yaalvendan);
        tail2.setText(mahabahu.getString("lenny" ,reminded));
        ImageView an3=(ImageView)findViewById(R.id.nishita);
        TextView nishi3=(TextView)findViewById(R.id.texans);
        nishi3.setText(mahabahu.getString("lakshmikanta",reminded));
        an3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                rightly(maxim.this, mahabahu.getString("filmmakers",reminded));
            }
        });
        TextView left3 = (TextView) findViewById(R.id.dangers);
        left3.setText(mahabahu.getString("authorize" ,reminded));
        ImageView an4=(ImageView)findViewById(R.id.dade);
        TextView nishi4=(TextView)findViewById(R.id.sparks);
        nishi4.setText(mahabahu.getString("lakshmikanta",reminded));
        an4.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                rightly(maxim.this, mahabahu.getString("isdn",reminded));
            }
        });
        TextView tail4 = (TextView) findViewById(R.id.harmonic);
        tail4.setText(mahabahu.getString("stewart" ,reminded));
        ImageView an5=(ImageView)findViewById(R.id.exposition);
        TextView nishi5=(TextView)findViewById(R.id.welcome);
        nishi5.setText(mahabahu.getString("lakshmikanta",reminded));
        an5.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                rightly(maxim.this, mahabahu.getString("geek",reminded));
            }
        });
        TextView left4 = (TextView) findViewById(R.id.outputs);
        left4.setText(mahabahu.getString("ibook" ,reminded));
        ImageView an6=(ImageView)findViewById(R.id.cord);
        TextView nishi6=(TextView)findViewById(R.id.college);
        nishi6.setText(mahabahu.getString("lakshmikanta",reminded));
        an6.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                rightly(maxim.this,mahabahu.getString("ease",reminded));
            }
        });
        TextView left5 = (TextView) findViewById(R.id.structural);
        left5.setText(mahabahu.getString("yadavendra" ,reminded));
        ImageView an7=(ImageView)findViewById(R.id.sole);
        TextView nishi7=(TextView)findViewById(R.id.brentwood);
        nishi7.setText(mahabahu.getString("lakshmikanta",reminded));
        an7.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                rightly(maxim.this, mahabahu.getString("conditions",reminded));
            }
        });
        TextView left6 = (TextView) findViewById(R.id.barn);
        left6.setText(mahabahu.getString("moisture" ,reminded));
        ImageView an8=(ImageView)findViewById(R.id.rays);
        TextView nishi8=(TextView)findViewById(R.id.ashu);
        nishi8.setText(mahabahu.getString("lakshmikanta",reminded));
        an8.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                rightly(maxim.this, mahabahu.getString("bldg",reminded));
            }
        });
        // All three channels are zero, so Color.rgb gives opaque black as the layout background.
        int red = 0, green = 0, blue = 0;
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.mainLL);
        rl.setBackgroundColor(Color.rgb(red, green, blue));
        Gson gson = new Gson();
        // Only the null41 field of the parsed record is used in this method.
        nirad obj = gson.fromJson(mahabahu.getString("potatoes",reminded),nirad.class);
        String setting = obj == null ? null : obj.null41;
        // A missing record or null41 becomes an empty string before it is passed to AdSlot.
        if(setting == null){
            setting = "";
        }

        // Runs unconditionally, before AdSlot is built and before any other chickens call in this
        // method.
        chickens.init(this);
        AdSlot slot = new AdSlot(setting);
        // Every condition must hold: the two chickens readings for vatsal must stay below the
        // slot limits showsPerDay and clicksPerDay, manicures must be below 1 (0 when absent), against
        // must be true (false when absent), and isDue must pass. Because && short-circuits,
        // isDue runs only when everything before it is true.
        if (chickens.showsToday(this,vatsal) < slot.showsPerDay && chickens.clicksToday(this,vatsal)<slot.clicksPerDay &&
                (mahabahu.getLong("manicures",0)<1 && mahabahu.getBoolean("against",false)==true
                && chickens.isDue(this,vatsal,slot.after,slot.every,slot.maximum)
                )
                ) {

            // setNetwork runs first, then loadAndShow, which receives this activity and vatsal.
            chickens.setNetwork(slot.network);
            chickens.loadAndShow(slot.unitId,this,slot.delay,vatsal);
        }


    }

    /**
     * Every result is forwarded unchanged to chickens.onActivityResult, and super is not called.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        chickens.onActivityResult(requestCode, resultCode, data);

    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }
    /**
     * Builds a VIEW intent for sportswear followed by DeviewId and scans the activities able to
     * handle it. The first one whose package equals incidental is started explicitly, and the
     * method returns. Example: if the query lists some other package first and then incidental,
     * the loop skips the first entry and launches incidental's activity.
     */
    public void rightly(Context context, String DeviewId) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(sportswear + DeviewId));
        PackageManager pn = context.getPackageManager();
        List<ResolveInfo> appList = pn.queryIntentActivities(intent, 0);
        boolean flag = false;
        // Entries are checked in the order queryIntentActivities returns them; only the first
        // match is used.
        for (ResolveInfo localResolveInfo : appList) {
            String paramString = localResolveInfo.activityInfo.applicationInfo.packageName;
            if (paramString.equals(incidental)) {
                flag = true;
                ActivityInfo info = localResolveInfo.activityInfo;
                ComponentName localComponentName = new ComponentName(info.applicationInfo.packageName, info.name);
                // NEW_TASK lets the start succeed even when context is not an Activity; CLEAR_TOP
                // and RESET_TASK_IF_NEEDED reuse any existing task of the target.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Setting the component makes the intent explicit, so no chooser appears even if
                // other handlers exist.
                intent.setComponent(localComponentName);
                context.startActivity(intent);
                return;
            }
            continue;
        }
        // No activity from the preferred package handles the link; open the fallback address
        if (!flag)
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(parity + DeviewId)));
    }
}
