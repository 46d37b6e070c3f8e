/*
 * Lists article titles and opens the tapped one in KontenActivity, passing its asset URL and title
 * joined by "#". onItemClick and the b_2 listener on interstitialAd share adState and
 * selectedIndex. The listener's d() and a(errorCode) release a waiting tap or record a new state.
 * Listener a() builds the intent, resets the state and requests a fresh interstitialAd.a.a() load
 * for the next tap. Back toggles the layout_exit panel, and btnYesClicked and btnLaterClicked end
 * the process.
 */
package com.ixlerio.brothershood;

import a.a.n.d_2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v7.app.AppCompatActivity;

import app.data.config.PrefsConfig;
import d.e.b.a.a.b_2;
import d.e.b.a.a.e;
import d.e.b.a.a.f;
import d.e.b.a.a.i;

public class DaftarIsi extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private String adMode = PrefsConfig.adMode.getString("set");
    public String appId = PrefsConfig.appId.getString("set");
    public String bannerAdUnitId = PrefsConfig.bannerAdUnitId.getString("set");
    public String interstitialAdUnitId = PrefsConfig.interstitialAdUnitId.getString("set");

    /**
     * Parallel to urlArray: the row position indexes both, so the arrays must keep the same length
     * and order. Titles must not contain "#", since KontenActivity splits on it.
     */
    public String[] judulArray = {"Judul 1", "Judul 2 ondbn sidvn ljvdpoav asijdv alsivy oHeld Baby","School - Bored - Sick - and Camping", "Maps and strategy Flow", "Code! Getting the Millionaire Mansion"};
    public String[] urlArray = {"file:///android_asset/article1.html", "file:///android_asset/article2.html", "file:///android_asset/article3.html", "file:///android_asset/article4.html", "file:///android_asset/article5.html"};

    public i interstitialAd;
    /**
     * Only adState is initialised here, and selectedIndex starts null. adState is 0 before
     * callback d(), 1 after it, 2 when a tap is waiting for it, and 3 after a failed load.
     */
    public Integer selectedIndex, adState = 0;
    public ArrayAdapter<String> adapter;
    public ListView listArtikel;
    public TextView judul;

    /**
     * Tries the market: scheme first and falls back to the Play Store web URL when no activity
     * handles it. Then finish() and System.exit(0) end the whole process, not just this screen.
     */
    public void btnYesClicked (View view) {
        judul.setText("Button Yes");
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
            finish();
            System.exit(0);
    }

    public void btnLaterClicked (View view) {
        judul.setText("Button Later");
            finish();
            System.exit(0);
    }

    /**
     * Back never leaves this screen: INVISIBLE becomes VISIBLE, and any other visibility, VISIBLE
     * or GONE, becomes INVISIBLE.
     */
    @Override
    public void onBackPressed() {
        LinearLayout bannerAlert = findViewById(R.id.layout_exit);
        if (bannerAlert.getVisibility() == View.INVISIBLE) {
            bannerAlert.setVisibility(View.VISIBLE);
        }else{
            bannerAlert.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_daftarisi);
        getSupportActionBar().hide();
        Button btnYes = findViewById(R.id.btnYes);
        Button btnLater = findViewById(R.id.btnLater);

        d_2.b(DaftarIsi.this, appId);
        final f adView = new f(getBaseContext());


        d.e.b.a.a.d_2.a_2 requestBuilder = new d.e.b.a.a.d_2.a_2();
        requestBuilder.a.a("E217AFB254077FA0ACCAC26583532DB8");
        d.e.b.a.a.d_2 adRequest = requestBuilder.a();

        LinearLayout tempatBanner = findViewById(R.id.tempat_banner2);
        adView.setAdUnitId(bannerAdUnitId);
        adView.setAdSize(e.j);
        adView.a(adRequest);
        tempatBanner.addView(adView);
        // The first run of d() on the first banner adds a larger banner view to
        // tempat_banner_besar; the banner's later loads add no more.
        adView.setAdListener(new b_2() {
            @Override
            public void d(){
                LinearLayout tempatBannerBesar = findViewById(R.id.tempat_banner_besar);
                if (tempatBannerBesar.getChildCount() > 0) {
                    return;
                }
               final f adViewB = new f(getBaseContext());
                d.e.b.a.a.d_2.a_2 requestBuilderB = new d.e.b.a.a.d_2.a_2();
                requestBuilderB.a.a("E217AFB254077FA0ACCAC26583532DB8");
                d.e.b.a.a.d_2 adRequestB = requestBuilderB.a();
                adViewB.setAdUnitId(bannerAdUnitId);
                adViewB.setAdSize(e.h);
                adViewB.a(adRequestB);
                tempatBannerBesar.addView(adViewB);

            }

        });

        interstitialAd = new i(this);
        interstitialAd.a(interstitialAdUnitId);
        interstitialAd.a.a(new d.e.b.a.a.d_2.a_2().a().a);
        interstitialAd.a(new b_2() {

            @Override
            public void a() {
                // Reset to 0 with a new load requested, so the next tap waits for d() again. This
                // activity is not finished, so Back from KontenActivity returns to the list.
                adState = 0;
                interstitialAd.a.a(new d.e.b.a.a.d_2.a_2().a().a);
                Bundle b = new Bundle();
                    Intent intent = new Intent(DaftarIsi.this, KontenActivity.class);

                    String url = urlArray[selectedIndex];
                    String judulArtikel = judulArray[selectedIndex];
                    String toPass = url+"#"+judulArtikel;

                    b.putString("SetAppValue", toPass);

                    intent.putExtras(b);
                    startActivity(intent);
            }

            @Override
            public void d() {
                // A tap made before this call is released now by b(); either way the state ends at
                // 1, and listener a() later returns it to 0.
                if (adState.equals(2)){
                    interstitialAd.a.b();
                }
                adState = 1;
            }

            @Override
            public void a(int errorCode) {
                // No ad to show: a waiting tap goes on through a() now, else the next tap loads again.
                if (adState.equals(2)){
                    a();
                }else{
                    adState = 3;
                }
            }
        });

        listArtikel = findViewById(R.id.list_artikel);
        judul = findViewById(R.id.judul2);
        // simple_list_item_1 shows each judulArray string as one text row, so row positions match
        // array indexes.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, judulArray);
        listArtikel.setAdapter(adapter);
        listArtikel.setOnItemClickListener(this);
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // i is the adapter position over judulArray, 0 to 4, and valid for both arrays.
        selectedIndex = i;
        // In state 1 the tap proceeds at once. Otherwise it is recorded as state 2 and d() or the
        // failed load carries it out later. In state 3 no load is running, so one starts.
        if(adState.equals(1)){
            interstitialAd.a.b();
        }else{
            if (adState.equals(3)){
                interstitialAd.a.a(new d.e.b.a.a.d_2.a_2().a().a);
            }
            // Example: a tap in state 0 sets 2 and shows the toast; d() then calls b() and sets 1,
            // and a() opens the article and returns to 0. Further taps while at 2 only change
            // selectedIndex, so the last row tapped is the one opened.
            adState = 2;
            Toast.makeText(getApplicationContext(), "Loading ... ", Toast.LENGTH_LONG).show();
        }
    }
}
