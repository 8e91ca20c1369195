/*
 * Shows a gallery of bundled wallpaper images and lets the user set one as the wallpaper, save it
 * to Downloads or share it, while gating calls to chickens through AdSlot limits. At startup a raw
 * resource is decoded into the SharedPreferences file "volumes", whose strings then supply the
 * keys, file-name parts and defaults used everywhere else. A config record (a nirad wrapped in a
 * travelers with a stamp) is cached as JSON under "potatoes" with its stamp under "when". onCreate
 * compares that stamp with the remote Firebase "designate" value and either reuses the cache or
 * refetches it, after which applySettings() reads the cached record. Full-size images are decoded
 * off the UI thread by DecodeTask, one task at a time.
 */
package com.solrolio.wallpaper.hdwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class atkinson extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener
{
    /**
     * Thumbnail strip. Its selected position is used as an index into nightwish, ashford and the
     * devabrata string array.
     */
    private Gallery gallery;
    /**
     * Large preview that DecodeTask fills with the full-size bitmap.
     */
    private ImageView released;
    /**
     * Bitmap currently shown in released. DecodeTask recycles it before it puts a new one in its
     * place.
     */
    private Bitmap sassy;
    /**
     * Decode task still in flight, or null once it has delivered its bitmap.
     */
    private DecodeTask violet;
    /**
     * Filled from "volumes" in onCreate and empty when a key is missing, so any path or key built
     * from these strings then loses that part. cialis is set only by saveToDownloads.
     */
    String redirect, cialis,teaching,systems,shrubs,vatsal,santiago,quarry,titanium,annapolis,maggie,registry,joined,wetland,seek,dennis,musical,sins,excalibur,holster,cottage,steady,latin,prose,mozambique,surgery,turnout,reminded,gather,restore,clause,lacks,lomash,pulses,allergies,suite,reebok;
    /**
     * privat records which action a permission request should resume (1 save, 2 share). friend is
     * the upper bound for the random draws and the PNG quality. classify counts getView calls
     * since the last trigger. Fields default to 0, so pictorial is request code 0.
     */
    int pictorial,privat,friend,classify=0;
    SharedPreferences mahabahu;
    /**
     * addresses turns true once the first remote read has answered, whether it succeeded or
     * failed.
     */
    boolean searches,addresses,supp;
    /**
     * nightwish holds full-size resource ids and ashford holds thumbnail ids. resolveImages fills
     * both in parallel.
     */
    private ArrayList<Integer> nightwish,ashford;
    SharedPreferences.Editor plumbers;
    /**
     * harkrishna is the remote stamp and kansas is the stamp of the cached record.
     */
    Long harkrishna,kansas;
    /**
     * highlights is the record most recently parsed from "potatoes". kicks is the default record
     * built from local preferences.
     */
    nirad highlights,kicks,mLocalConfig ;
    travelers pockets,fiberglass,crossroads;
    /**
     * homestead is this launch's random draw, difficult counts onResume calls, warm counts how
     * often getView has triggered showPreloadedAd(), and convention is the default stamp.
     */
    long exported,homestead,difficult,warm,convention;
    FirebaseDatabase reside;
    DatabaseReference hemendu;
    /**
     * Startup order matters. loadSettings() must fill the preferences before any getString below, or
     * every value falls back to the empty string.
     */
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

       difficult = 0;
        warm=0;

        // Every read and write in this class uses the "volumes" file. plumbers is replaced with a
        // fresh editor before each later batch of writes.
        mahabahu = getSharedPreferences("volumes", 0);
        plumbers = mahabahu.edit();
            loadSettings();
        reminded = "";
        santiago  = mahabahu.getString("failures", reminded);
        wetland = mahabahu.getString("apron", reminded);
        restore= mahabahu.getString("jedi", reminded);
        prose= mahabahu.getString("attacks", reminded);
        mozambique= mahabahu.getString("depth", reminded);
        turnout= mahabahu.getString("diecast", reminded);
        surgery= mahabahu.getString("cutie", reminded);
        excalibur= mahabahu.getString("faaris", reminded);
        holster= mahabahu.getString("fresh", reminded);
        cottage= mahabahu.getString("topless", reminded);
        sins= mahabahu.getString("lettuce", reminded);
        musical= mahabahu.getString("courts", reminded);
        vatsal= mahabahu.getString("serena", reminded);
        registry= mahabahu.getString("albeit", reminded);
        dennis= mahabahu.getString("tests", reminded);
        quarry= mahabahu.getString("safe", reminded);
        redirect= mahabahu.getString("thread", reminded);
        joined= mahabahu.getString("allowance", reminded);
        maggie= mahabahu.getString("opener", reminded);
        steady= mahabahu.getString("prior", reminded);
        titanium= mahabahu.getString("eliot", reminded);
        shrubs= mahabahu.getString("factual", reminded);
        annapolis= mahabahu.getString("billie", reminded);
        latin= mahabahu.getString("scouting", reminded);
        gather= mahabahu.getString("tuesday", reminded);
        systems= mahabahu.getString("concerned", reminded);
        suite= mahabahu.getString("hara", reminded);
        clause= mahabahu.getString("artery", reminded);
        lacks= mahabahu.getString("eternal", reminded);
        lomash= mahabahu.getString("olympics", reminded);
        pulses= mahabahu.getString("princes", reminded);
        wetland= mahabahu.getString("apron", reminded);
        allergies= mahabahu.getString("shouts", reminded);
        teaching= mahabahu.getString("reps", reminded);
        seek= mahabahu.getString("mumbai", reminded);
        // convention and friend both parse "armies", falling back to "failures", so the default
        // stamp equals the bound for the random draws. A missing or non-numeric value throws
        // NumberFormatException here and aborts onCreate.
        convention = Long.parseLong(mahabahu.getString("armies", santiago));
        exported = Long.parseLong(mahabahu.getString("fraud", santiago));
        friend = Integer.parseInt(mahabahu.getString("armies", santiago));
        friend = Integer.parseInt(mahabahu.getString("armies", santiago));
        int python;
        PackageManager manager = getPackageManager();
        PackageInfo info;
        try {
            info = manager.getPackageInfo(
                    getPackageName(), 0);
            python = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        classify = 0;
        // chickens is initialised before applySettings() or the adapter can call into it.
        chickens.init(this);
        Random fractal = new Random();

        // homestead lies in 1..friend. applySettings() compares it with the remote "uptown" value to
        // clear the "against" flag.
        homestead =  (long) fractal.nextInt(friend ) + 1;
        // "mediated" copies the "diecast" value that onResume compares. "numerous" grows by one on
        // each onCreate, while "edit", "investor" and "cotton" reset to 0, so the counts taken by
        // reportWallpaperSet and reportSaved are per launch.
        plumbers= mahabahu.edit();
        plumbers.putString("mediated", turnout);
        plumbers.putLong("numerous", mahabahu.getLong("numerous",0)+1);
        plumbers.putLong("edit", 0);
        plumbers.putLong("investor", 0);
        plumbers.putLong("cotton", 0);


        // Eight keys, "size" plus a preference string, each get a draw in 1..friend. Like the draw
        // above, nextInt throws IllegalArgumentException when friend is 0 or negative.
        Random rand = new Random();
        int python3 = rand.nextInt(friend ) + 1;
        plumbers.putLong("size" + prose,python3  );
        rand = new Random();
        int python9 = rand.nextInt(friend ) + 1;
        plumbers.putLong("size" + mozambique,python9  );
        rand = new Random();
        int python12 = rand.nextInt(friend ) + 1;
        plumbers.putLong("size" + surgery,python12  );
        rand = new Random();
        int python15 = rand.nextInt(friend ) + 1;
        plumbers.putLong("size" + excalibur,python15  );
        rand = new Random();
        int python5 = rand.nextInt(friend ) + 1;
        plumbers.putLong("size" + cottage,python5  );
        rand = new Random();
        int python6 = rand.nextInt(friend ) + 1;
        plumbers.putLong("size" + sins,python6  );
        rand = new Random();
        int python19 = rand.nextInt(friend ) + 1;
        plumbers.putLong("size" + vatsal,python19  );
        rand = new Random();
        int python20 = rand.nextInt(friend ) + 1;
        plumbers.putLong("size" + registry,python20  );
        // "against" starts true on each launch and only applySettings() clears it. "bijal" starts
        // false.
        plumbers.putBoolean("against",true);
        plumbers.putBoolean("bijal",false);
        plumbers.putString("disturbed",mahabahu.getString("protestant", reminded));
        plumbers.apply();

        mahabahu = getSharedPreferences("volumes", 0);

        // The gallery is built before any settings are applied, and getView parses "potatoes" on
        // its own, so it can bind rows before the remote read returns.
        setUpGallery();

        Gson gson = new Gson();

        String json = mahabahu.getString("potatoes", reminded);
        fiberglass = new travelers();

        kansas = 0L;

        // A cached record exists only when "potatoes" is non-empty. Only then is its stamp taken
        // from "when".
        if (!json.equals(reminded)) {

            fiberglass.blindness = gson.fromJson(json, nirad.class); // load our json string back into model class
            kansas = mahabahu.getLong("when", 0);
            fiberglass.designate = kansas;
        }

        // kansas stays 0 when there is no cache or the stored stamp is 0. The default is then
        // cached with stamp convention, so the later kansas>=convention checks pass. For example,
        // with convention 7 a fresh install caches the default and gets kansas 7.
        if(kansas==0)
        {
            cacheDefaultSettings();
            kansas = convention;
        }

        // With no network, the cached record is applied only if its stamp has reached convention.
        if(isNetworkConnected())
            try
            {
                boolean googleservices = isPlayServicesAvailable(this);

                if(googleservices) {

                    harkrishna = null;
                    reside = FirebaseDatabase.getInstance();
                    // The record lives at dennis plus the "golfers" preference. Both references
                    // here point to its "designate" child, which is read once.
                    hemendu = reside.getReference(dennis + mahabahu.getString("golfers", reminded)).child("designate");
                    addresses = false;
                    DatabaseReference searchvisitmodel = reside.getReference(dennis + mahabahu.getString("golfers", reminded)).child("designate");

                    searchvisitmodel.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            addresses = true;
                            harkrishna = dataSnapshot.getValue(Long.class);

                            if (harkrishna == null)
                            {
                                // When the remote node has no stamp, the default is written there
                                // first, and the remote stamp is then taken to be convention.
                                seedRemoteSettings();
                                harkrishna = new Long(convention);
                            }

                            // Equal stamps mean the cache is current. Otherwise the full node is
                            // fetched through fetchRemoteSettings(), except for the special remote value 999,
                            // which keeps the cache when it is at least convention.
                            if(harkrishna.equals(kansas))
                            {
                                applySettings();
                            }else{
                                if(harkrishna==999 && kansas>=convention )
                                    applySettings();
                                else
                                    fetchRemoteSettings();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {

                            addresses = true;
                            // Error toasts appear only when "bijal" is true, which applySettings()
                            // sets.
                            if(getSharedPreferences("volumes", 0).getBoolean("bijal",false))
                          Toast.makeText(atkinson.this,error.getMessage(), Toast.LENGTH_LONG).show();

                            // After a read error, the cache is applied only when its stamp is at
                            // least convention. With cached stamp 5 and convention 7, nothing is
                            // applied on this launch.
                            if(kansas>=convention)
                                applySettings();
                        }
                    });
                }
                else
                {
                    if(getSharedPreferences("volumes", 0).getBoolean("bijal",false))
                        Toast.makeText(atkinson.this,"mentors", Toast.LENGTH_LONG).show();

                    if(kansas>=convention)
                        applySettings();
                }
            }
            catch (Exception e) {
                if(getSharedPreferences("volumes", 0).getBoolean("bijal",false))
                Toast.makeText(atkinson.this, e.getMessage(), Toast.LENGTH_LONG).show();

                if(kansas>=convention)
                    applySettings();

            }
        else {
            if(kansas>=convention)
                applySettings();

        }

    }

    private void requestStoragePermission() {

        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                pictorial);
    }

    /**
     * Builds the default nirad from local preferences, as cacheDefaultSettings() does, and writes it to the remote
     * path with stamp convention. Long.parseLong throws if these preferences are empty.
     */
    private void seedRemoteSettings()
    {
        kicks = new nirad();
        kicks.uptown =       Long.parseLong(mahabahu.getString("wajeeh",reminded));
        kicks.operation =    0L;
        kicks.archival =     Long.parseLong(mahabahu.getString("endorsed",reminded));
        kicks.respond =      Long.parseLong(mahabahu.getString("mushroom",reminded));
        kicks.varindra=      Long.parseLong(mahabahu.getString("wounds",reminded));
        kicks.asap     =     mahabahu.getString("rods",reminded);
        kicks.withdrawal= mahabahu.getString("uninsured",reminded);
        kicks.crafts =   mahabahu.getString("circulated",reminded);

        kicks.marietta =      maggie;
        kicks.null11 =         reminded;
        kicks.null12 =         reminded;
        kicks.null21 =         reminded;
        kicks.null22=          reminded;
        kicks.null31=          reminded;
        kicks.null32=          reminded;
        kicks.null41=          reminded;
        kicks.null42=          reminded;

        travelers itemRef = new travelers();
        itemRef.designate =convention;
        itemRef.blindness =kicks;

        // setValue replaces the whole node at this path, the stamp included.
        reside.getReference(dennis + mahabahu.getString("golfers",reminded)).setValue(itemRef);
    }
    /**
     * Same default as seedRemoteSettings(), but it is stored only in the local cache.
     */
    private void cacheDefaultSettings()
    {
        kicks = new nirad();
        kicks.uptown =       Long.parseLong(mahabahu.getString("wajeeh",reminded));
        kicks.operation =    0L;
        kicks.archival =     Long.parseLong(mahabahu.getString("endorsed",reminded));
        kicks.respond =      Long.parseLong(mahabahu.getString("mushroom",reminded));
        kicks.varindra=      Long.parseLong(mahabahu.getString("wounds",reminded));
        kicks.asap     =     mahabahu.getString("rods",reminded);
        kicks.withdrawal= mahabahu.getString("uninsured",reminded);
        kicks.crafts =   mahabahu.getString("circulated",reminded);

        kicks.marietta =      maggie;
        kicks.null11 =         reminded;
        kicks.null12 =         reminded;
        kicks.null21 =         reminded;
        kicks.null22=          reminded;
        kicks.null31=          reminded;
        kicks.null32=          reminded;
        kicks.null41=          reminded;
        kicks.null42=          reminded;

        // The record and its stamp go into one batch, so "potatoes" and "when" are written
        // together.
        String json = new Gson().toJson(kicks);
        plumbers.putLong("when",convention);
        plumbers.putString("potatoes",json);
        plumbers.apply();
        mahabahu = getSharedPreferences("volumes", 0);
    }

    /**
     * Fetches the whole remote record, caches its nirad and stamp, and then applies it. A null
     * snapshot leaves the cache untouched, and applySettings() is then not called.
     */
    private void fetchRemoteSettings()
    {
        DatabaseReference selectedSearchVisit = reside.getReference(dennis +mahabahu.getString("golfers",reminded)  );

        selectedSearchVisit.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                pockets = null;
                // getValue maps the snapshot onto travelers. It returns null when the node is
                // absent, and the cache is then left as it was.
                pockets = dataSnapshot.getValue(travelers.class);


                if(pockets!=null) {
                    plumbers = mahabahu.edit();

                    String json = new Gson().toJson(pockets.blindness);
                    plumbers.putString("potatoes", json);
                    // Storing the remote stamp makes the next launch's comparison find the two
                    // stamps equal, which skips this fetch.
                    plumbers.putLong("when", pockets.designate);
                    plumbers.apply();
                    mahabahu = getSharedPreferences("volumes", 0);

                    applySettings();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // On failure the toast is shown even when "bijal" is false, and nothing is
                // applied.
                Toast.makeText(atkinson.this,"garbage", Toast.LENGTH_LONG).show();

            }
        });
    }

    private void applySettings()
    {

        String json = mahabahu.getString("potatoes", reminded);

        Gson gson = new Gson();
        String json2 = mahabahu.getString("potatoes", reminded);
        // onCreate writes "potatoes" whenever no usable stamp is cached, before any path reaches
        // this method, so the parse has a record to read.
        highlights = gson.fromJson(json2, nirad.class);


        // homestead lies in 1..friend, so a launch keeps "against" only when the draw is at most
        // uptown. For example, with friend 100 and uptown 30, draws 1..30 keep it and 31..100
        // clear it.
        if(homestead>highlights.uptown)
        {
            plumbers.putBoolean("against",false);
            plumbers.apply();
            mahabahu = getSharedPreferences("volumes", 0);
        }


        // When marietta matches the "allowance" preference, "bijal" is set and neither slot is
        // used.
        if(highlights.marietta.equals(joined))
        {
            plumbers.putBoolean("bijal",true);
            plumbers.apply();
            mahabahu = getSharedPreferences("volumes", 0);
        }else {





            // AdSlot is given an empty string rather than null when the field is missing.
            if(highlights.null21 == null)  highlights.null21 = "";

            AdSlot showSlot = new AdSlot(highlights.null21);
            // Both slots pass the same gate: today's shows and clicks under the slot's limits,
            // "manicures" below 1 and "against" still true. The first slot is tracked under key
            // surgery and must also pass isDue before it loads and shows.
            if (chickens.showsToday(atkinson.this,surgery) < showSlot.showsPerDay &&
                    (chickens.clicksToday(atkinson.this, surgery) < showSlot.clicksPerDay) && mahabahu.getLong("manicures", 0) < 1 && mahabahu.getBoolean("against", false)) {

                if (chickens.isDue(atkinson.this, surgery,showSlot.after , showSlot.every  ,showSlot.maximum  )) {

                    chickens.setNetwork(showSlot.network);
                    chickens.loadAndShow(showSlot.unitId, atkinson.this,showSlot.delay, surgery);

                }
            }




            if(highlights.null22 == null)  highlights.null22= "";

            AdSlot preloadSlot = new AdSlot(highlights.null22);

            // The second slot, keyed by excalibur, is only preloaded here. showPreloadedAd() and
            // onResume decide later whether it is shown.
            if (chickens.showsToday(atkinson.this,excalibur) < preloadSlot.showsPerDay && (chickens.clicksToday(atkinson.this, excalibur) < preloadSlot.clicksPerDay) && mahabahu.getLong("manicures", 0) < 1 && mahabahu.getBoolean("against", false)) {

                chickens.setNetwork(preloadSlot.network);
                chickens.preload(preloadSlot.unitId, atkinson.this, excalibur);
            }

        }


    }

    public boolean hasStoragePermission()
    {
        // Only the write permission is checked. The request below also asks for read.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * These static setters let DecodeTask write the activity's fields through the instance it was
     * given.
     */
    static void setBitmap(atkinson activity, Bitmap bitmap)
    {
        activity.sassy = bitmap;
    }

    static void setTask(atkinson activity, DecodeTask task)
    {
        activity.violet = task;
    }

    private void applyWallpaper(int i)
    {
        // Position i indexes nightwish. try-with-resources closes the stream on both paths, and an
        // IOException is logged without setting a result or counting the set.
        try (InputStream inputStream = getResources().openRawResource(nightwish.get(i))) {

            setWallpaper(inputStream);
            setResult(RESULT_OK);
            reportWallpaperSet();
        } catch (IOException e) {
            Log.e("prove", e.getMessage());
        }
    }

    private void showPreloadedAd()
    {
        Gson gson = new Gson();
        // The cached record is parsed again on each call, so changes made by fetchRemoteSettings()
        // take effect.
        highlights = gson.fromJson(mahabahu.getString("potatoes", reminded), nirad.class);

        if(highlights.null22 == null)  highlights.null22 = "";

        AdSlot preloadSlot = new AdSlot(highlights.null22);

        if(chickens.showsToday(atkinson.this,excalibur) < preloadSlot.showsPerDay && (chickens.clicksToday(atkinson.this,excalibur) < preloadSlot.clicksPerDay) && mahabahu.getLong("manicures",0) < 1 && mahabahu.getBoolean("against",false)  ) {

            if (chickens.isDue(atkinson.this, excalibur, preloadSlot.after, preloadSlot.every, preloadSlot.maximum))
            {
                            // Nothing is shown unless something was preloaded, which
                            // applySettings() or onResume does under the same gate.
                            if(chickens.isPreloaded(atkinson.this))
                            {
                                chickens.showPreloaded(atkinson.this,preloadSlot.delay , excalibur);
                            }

            }

        }
    }

    private void resolveImages(Resources res, String pkg, int items, int ids) {

        String[] imageNames = res.getStringArray(items);
        // teaching is the resource type passed to getIdentifier. A name that resolves to 0 is
        // skipped, which shifts every later index, so the two arrays and the lists stay aligned
        // only when every name resolves.
        for (String imageName : imageNames) {
            int imageResId = res.getIdentifier(imageName,teaching, pkg);
            if (imageResId != 0)
                nightwish.add(imageResId);
        }
        
        String[] matchIds = res.getStringArray(ids);
        for(String matchId: matchIds){
            int resourceId = res.getIdentifier(matchId, teaching, pkg);
            if(resourceId != 0)
                ashford.add(resourceId);
        }
    }

    private void loadImages() {
        // The lists are rebuilt on each call. 24 is only the starting capacity.
        ashford = new ArrayList<>(24);
        nightwish = new ArrayList<>(24);

        Resources res = getResources();
        String pkg = getApplication().getPackageName();
        resolveImages(res, pkg, R.array.devabrata,  R.array.miami);

    }



    public void reportWallpaperSet()
    {
        plumbers = mahabahu.edit();
        // "corruption" takes the "overweight" preference. "edit" is reset in onCreate, but
        // "produce" is never reset in this class, so it keeps a total across launches.
        plumbers.putString("corruption", mahabahu.getString("overweight", reminded));
        plumbers.putLong("edit",mahabahu.getLong("edit", 0) + 1);
        plumbers.putLong("produce",mahabahu.getLong("produce", 0)+1);
        plumbers.apply();
        mahabahu = getSharedPreferences("volumes", 0);
        startActivity(new Intent(this, injury.class));
    }

    public void reportSaved()
    {
        plumbers = mahabahu.edit();
        // cialis is set by saveToDownloads, so this must run after it. Called first, string
        // concatenation would put the text "null" in that place.
        plumbers.putString("corruption",mahabahu.getString("lucy", reminded)+ mahabahu.getString("zev", reminded)+latin+cialis+annapolis+clause);
        plumbers.putLong("investor",mahabahu.getLong("investor", 0) + 1);
        plumbers.putLong("dawn",mahabahu.getLong("dawn", 0)+1);
        plumbers.apply();
        mahabahu = getSharedPreferences("volumes", 0);
        startActivity(new Intent(this, injury.class));
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.layak:
                // Runtime permission checks exist only from API 23. Below that, storage access is
                // granted at install and the action runs at once.
                if (Build.VERSION.SDK_INT >= 23) {

                    if(hasStoragePermission()) {
                        share(gallery.getSelectedItemPosition());
                    } else {

                        // privat lets onRequestPermissionsResult resume the right action once the
                        // user answers.
                        privat = 2;
                        requestStoragePermission();
                    }
                } else {

                                        share(gallery.getSelectedItemPosition());
                }
                break;

            case R.id.cdma:

                if (Build.VERSION.SDK_INT >= 23) {

                    if(hasStoragePermission()) {

                        if(saveToDownloads(gallery.getSelectedItemPosition()))
                            reportSaved();

                    } else {

                        privat = 1;
                        requestStoragePermission();
                    }
                } else {
                    if(saveToDownloads(gallery.getSelectedItemPosition()))
                        reportSaved();
                }

                break;

            case R.id.enactment:
                applyWallpaper(gallery.getSelectedItemPosition());
                break;
        }
    }

    private void share(int position)
    {
        // The full-size image is decoded only to be written again as PNG into the cache.
        InputStream raw = getResources().openRawResource(nightwish.get(position));
        Bitmap original = BitmapFactory.decodeStream(raw);
        try {
            raw.close();
            // The cache subfolder named by shrubs is created first. The output path then appends
            // systems and the name parts to it as plain strings.
            File file = new File(getCacheDir(), shrubs);
            file.mkdirs();
            FileOutputStream outputStream = new FileOutputStream(file+ systems+ titanium+ annapolis+ suite);
            // PNG is lossless, so Bitmap.compress ignores the quality argument friend here.
            original.compress(Bitmap.CompressFormat.PNG, friend, outputStream);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        File imagePath = new File(getCacheDir(), shrubs);
        File newFile = new File(imagePath, titanium+ annapolis+ suite);
        // The authority must match a FileProvider declared for this package. getUriForFile throws
        // IllegalArgumentException when the file lies outside its configured paths.
        Uri contentUri = FileProvider.getUriForFile(this, "com.solrolio.wallpaper.hdwallpaper",newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // seek supplies the chooser title.
            startActivity(Intent.createChooser(shareIntent, seek));
        }

    }

    @Override
    protected void onDestroy()
    {
        // chickens is released before the activity tears down. After that, any unfinished decode
        // is cancelled so its result is not delivered to a destroyed view.
        chickens.destroy(this);

        super.onDestroy();
        if (violet != null && violet.getStatus() != AsyncTask.Status.FINISHED)
        {
            violet.cancel(true);
            violet = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Only one decode runs at a time. Selecting a new row cancels the previous decode, and its
        // late bitmap is then recycled by onPostExecute.
        if (violet != null && violet.getStatus() != AsyncTask.Status.FINISHED) {
            violet.cancelDecode();
        }
        if (!searches)
        {
            violet = (DecodeTask) new DecodeTask(this).execute(position);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        {

            mahabahu = getSharedPreferences("volumes", 0);


            // difficult counts resumes. The first one comes right after onCreate and does nothing.
            // From the second on, rateit is true and the preload slot is checked again.
            difficult++;


            boolean rateit = mahabahu.getString("mediated", reminded).equals(restore);

            if(difficult>1)
            {
                if(difficult==2)
                {
                    if(!mahabahu.getString("mediated", reminded).equals(redirect))
                        mahabahu.getString("mediated", reminded).equals(redirect);
                    rateit = true;
                }
                else
                    rateit = false;

                if(difficult>2)
                    rateit = true;


                if(rateit)
                {
                    if(highlights.null22 == null)  highlights.null22= "";

                    AdSlot preloadSlot = new AdSlot(highlights.null22);

                    if (chickens.showsToday(atkinson.this,excalibur) < preloadSlot.showsPerDay && (chickens.clicksToday(atkinson.this, excalibur) < preloadSlot.clicksPerDay) && mahabahu.getLong("manicures", 0) < 1 && mahabahu.getBoolean("against", false)) {

                        if(chickens.isPreloaded(atkinson.this))
                        {
                            // A preload already made for another key (utpal differs from
                            // excalibur) is destroyed and replaced with one for excalibur.
                            if(!chickens.utpal.equals(excalibur))
                            {
                                chickens.destroy(this);

                                chickens.setNetwork(preloadSlot.network);
                                chickens.preload(preloadSlot.unitId, atkinson.this, excalibur);
                            }
                        }else{
                            chickens.setNetwork(preloadSlot.network);
                            chickens.preload(preloadSlot.unitId, atkinson.this, excalibur);
                        }



                    }
                }

                if(!rateit)
                    finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {

           // Only the first grant result is checked and requestCode is ignored, so whichever
           // action privat names runs after any successful request.
           if(privat==1) {
               if(saveToDownloads(gallery.getSelectedItemPosition()))
                   reportSaved();
           }
            if(privat==2)
            share(gallery.getSelectedItemPosition());

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Results are forwarded to chickens, which may have started the activity that returned.
        chickens.onActivityResult(requestCode, resultCode, intent);

    }

    /**
     * Copies the raw image named at index i of devabrata into a file built from the Downloads path
     * and the preference parts. Index i must be valid for both nightwish and the array. Returns
     * false when the copy fails, so that no save is reported.
     */
    private boolean saveToDownloads(int i)
    {

        Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(
                nightwish.get(i)));

        // cialis becomes the image name at index i. The identifier lookup below finds the same
        // image as nightwish.get(i) only while the lists stay aligned with the array.
        String[] strings = getResources().getStringArray( R.array.devabrata);
          cialis = strings[i];

        // The destination joins the public Downloads path with systems, the "zev" preference,
        // latin, the image name, annapolis and clause.
        String dest = String.valueOf(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+systems+ mahabahu.getString("zev", reminded))+latin+cialis+annapolis+clause;

            File wallpaperDirectory = new File(dest);

        int IMAGE = getResources().getIdentifier(cialis, teaching, getPackageName());
        InputStream ims = getResources().openRawResource(IMAGE);

        try {
            copy(ims,wallpaperDirectory);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;



    }


    /**
     * Replaces an existing file with a copy of the stream. Both streams are closed once the copy
     * ends, also on a read or write error.
     */
    public void copy(InputStream in, File destinationFile) throws IOException {
        destinationFile.getParentFile().mkdirs();
        destinationFile.createNewFile();

        FileOutputStream out = new FileOutputStream(destinationFile);
        // The copy runs in 1 KB chunks until read returns end of stream.
        byte[] buf = new byte[1024];
        int len;

        try {
            while ((len = in.read(buf)) > 0 )
            {
                out.write(buf, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    private void addToMediaStore(File file)
    {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.RELATIVE_PATH, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, titanium+"/*");
        values.put(MediaStore.Images.Media.DATE_TAKEN, Long.valueOf(System.currentTimeMillis()));
        values.put(MediaStore.Images.Media.IS_PENDING, true);

        ContentResolver resolver = this.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

    }

    public static boolean ensureDirectory(String destination) {

        File file = new File(destination);
        boolean isSuccess = true;
        // A path that already exists counts as success without checking that it is a directory.
        if (!file.exists()) {
            isSuccess = file.mkdirs();
        }

        if (!isSuccess) {
            Log.e("reef :: ", "suryansh");
        }

        return isSuccess;
    }

    public boolean isPlayServicesAvailable(Context context)
    {
        // Any status other than SUCCESS, including one the user could resolve, counts as
        // unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }



    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }

    private class ImageAdapter extends BaseAdapter
    {
        private LayoutInflater comeback;

        ImageAdapter(atkinson play)
        {
            comeback = play.getLayoutInflater();
        }

        public int getCount()
        {
            // The row count comes from the thumbnail list, and getItem returns the position
            // itself.
            return ashford.size();
        }

        public Object getItem(int i)
        {
            return i;
        }

        public long getItemId(int i)
        {

            return i;
        }

        /**
         * Every bound view counts toward showing showPreloadedAd(). The first time it needs archival + 5
         * views, and after that more than respond views, counted from the last reset.
         */
        public View getView(int i, View reuse, ViewGroup parent)
        {
            classify++;
            // Gson returns null for an empty string, so with no cached record the trigger is
            // skipped. With archival 3 the first trigger comes on the ninth bind (9 - 5 > 3). With
            // respond 4, each later trigger comes on the fifth bind after a reset.
            highlights = new Gson().fromJson(mahabahu.getString("potatoes", reminded), nirad.class);
            if(highlights!=null) {
                if(warm==0){
                    if (( classify - 5) > highlights.archival) {
                        showPreloadedAd();
                        classify = 0;
                        warm++;
                    }
                }else {
                    if (classify > highlights.respond) {
                        showPreloadedAd();
                        classify = 0;
                        warm++;
                    }
                }
            }

            ImageView thumbnail;
            // A recycled row is reused as is. Otherwise the grain layout is inflated, and its root
            // must be an ImageView for the cast.
            if (reuse != null)
            {
                thumbnail = (ImageView) reuse;

            }
            else
            {
                reuse = comeback.inflate(R.layout.grain, parent, false);
                thumbnail = (ImageView) reuse;
            }

            // Row i shows the thumbnail id at index i of ashford.
            int ths = ashford.get(i);

            thumbnail.setImageResource(ths);
            Drawable dra = thumbnail.getDrawable();

            if (dra != null)
            {
                dra.setDither(true);
            } else {
                String errMsg = String.format("sponsors", ashford.get(i), i);
                Log.e("grad", errMsg);
            }








            return reuse;
        }
    }

    /**
     * Decodes the full-size image off the UI thread. cancelDecode() cancels both the task and an
     * in-progress decode through the Options object.
     */
    class DecodeTask extends AsyncTask<Integer, Void, Bitmap>
    {
        BitmapFactory.Options colorado;
        atkinson play;

        DecodeTask(atkinson play)
        {
            this.play = play;
            // ARGB_8888 uses four bytes per pixel, so a 1080 by 1920 image needs about 8.3 MB.
            colorado = new BitmapFactory.Options();
            colorado.inDither = false;
            colorado.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        @SuppressWarnings("deprecation")
        void cancelDecode()
        {
            // requestCancelDecode sets mCancel on the Options, which onPostExecute checks.
            // cancel(true) also interrupts the background thread.
            colorado.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params)
        {
            // A task cancelled before it started skips the decode entirely.
            if (isCancelled())
            {
                return null;
            }
            try
            {
                return BitmapFactory.decodeResource(play.getResources(),
                        nightwish.get(params[0]), colorado);
            }
            catch (OutOfMemoryError e)
            {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap)
        {
            if (bitmap == null)
            {
                return;
            }
            if (!isCancelled() && !colorado.mCancel) {
                // The previous full-size bitmap is recycled before being replaced, so only one is
                // held at a time.
                if (play.sassy != null)
                {
                    play.sassy.recycle();
                }

                ImageView imageView = play.released;
                imageView.setImageBitmap(bitmap);

                atkinson.setBitmap(play, bitmap);

                Drawable drawable = imageView.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                imageView.postInvalidate();
                // Clearing the task tells onItemSelected that no decode is pending.
                atkinson.setTask(play, null);
            } else {
                // A bitmap that arrives after cancellation is recycled at once, because nothing
                // displays it.
                bitmap.recycle();
            }
        }
    }

    private String loadSettings()
    {
        String jsonString = reminded;

        BufferedReader reader = null;
        try {
            // The buffer is sized from available(), and the resource is read in a single call.
            InputStream is = getResources().openRawResource(R.raw.averaging);
            reader = new BufferedReader(new InputStreamReader(is));
            char[] b = new char[is.available()];
            reader.read(b);
            reader.close();
            jsonString = new String(b);

            // The key comes from podcasts applied to two fixed strings. ibhanan then turns the
            // resource's hex text into plain text with that key.
            jsonString =  ibhanan(jsonString,podcasts( "com."+ "solrolio"+ ".wallpaper.hdwallpaper"+ "google","repapllawdh"+".repapllaw"+".repapllawetalcoh"+"c.moc"));
            String []  mr = jsonString.split("\n");
            plumbers = mahabahu.edit();
            for(int i =0 ;i < mr.length;i++) {
                // Each line is split on double quotes, and piece 1 becomes the key and piece 3 the
                // value. For example, "k": "v", splits into five pieces and stores k as v. Lines
                // with three or fewer pieces are skipped.
                String[] mr1 = mr[i].split("\"");
                if ( mr1.length > 3 )
                {
                    String elin = "";
                    elin = mr1[1];
                    String zep = "";
                    zep = mr1[3];
                    plumbers.putString(elin, zep);
                }
            }
            plumbers.apply();
            mahabahu = getSharedPreferences("volumes", 0);


        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }

        // The result always reaches callers only through the preferences, because the method
        // returns an empty string.
        return "";
    }


    /**
     * loadImages() must run before the adapter is set, because getCount reads ashford.
     */
    private void setUpGallery()
    {
        classify = 0;
        setContentView(R.layout.collapse);
        loadImages();
        setContentView(R.layout.collapse);
        // The listeners are attached after the adapter is set. The three buttons share onClick,
        // which tells them apart by id.
        gallery = findViewById(R.id.williamson);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.enactment).setOnClickListener(this);
        findViewById(R.id.cdma).setOnClickListener(this);
        findViewById(R.id.layak).setOnClickListener(this);
        released = (ImageView) findViewById(R.id.tennis);
    }

    private static String ibhanan(String message, String key){
        int i= 0;
        StringBuilder decry = new StringBuilder();
        // The key is doubled until it covers one character per hex pair. Each pair is parsed as
        // hex and XORed with key character i/2. For example, pair "03" with key character 'a'
        // (0x61) gives 0x62, 'b'. Odd-length input throws StringIndexOutOfBoundsException, and
        // non-hex input throws NumberFormatException.
        while(key.length() < message.length()/2)
            key += key;

        while(i < message.length()){
            int sindute;
            String scnt = message.substring(i,i+2);
            int byt = Integer.parseInt(scnt,16);
            char ian = key.charAt(i/2);

            sindute = byt ^ ian;
            scnt = Character.toString((char) sindute);
            decry.append(scnt);
            i +=2;
        }
        return decry.toString();
    }

    private static String podcasts(String item, String password){

        String newst = "", temp;
        int r;
        // The password is doubled until it is at least as long as item. Each character pair is
        // XORed and written as two hex digits, so 'a' XOR 'b' gives 3, padded to "03". The output
        // is twice the length of item.
        while(password.length() < item.length())
            password += password;
        for(int i = 0 ; i<item.length(); i++){
            r = ((int) item.charAt(i))^((int) password.charAt(i));
            temp = Integer.toHexString(r);
            if(temp.length()<2)
                temp = "0" + temp;

            if(i==0)
                newst =  temp;
            else
                newst = newst + temp;
        }
        return newst;
    }

    private boolean isNetworkConnected()
    {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Only the active network is checked. Connected means it currently carries traffic, not
        // that the remote host can be reached.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if(activeNetwork != null && activeNetwork.isConnected())
            return true;
        else
            return false;
    }
}
