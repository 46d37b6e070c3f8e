/*
 * Shows the configured about text and moves on to PictureList or DaftarIsi. With adMode at "OFF"
 * it adds a banner view to tempat_banner and attaches a b_2 listener to interstitialAd. That
 * listener reveals the content, and its a() opens the next screen and finishes this activity. Any
 * other adMode initialises StartAppSDK, records consent and shows the content at once. The Next
 * button acts according to the same adMode test.
 */
package com.ixlerio.brothershood;

import a.a.n.d_2;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.v7.app.AppCompatActivity;

import com.startapp.android.publish.adsCommon.StartAppSDK;

import app.data.config.PrefsConfig;
import d.e.b.a.a.b_2;
import d.e.b.a.a.e;
import d.e.b.a.a.f;
import d.e.b.a.a.i;

public class AboutApp extends AppCompatActivity {
    /**
     * Fixed at "OFF" in this class, while the other screens read PrefsConfig.adMode; both onCreate
     * and the Next listener branch on it.
     */
    public String adMode = "OFF";

    /**
     * These initialisers run when the activity object is constructed, before onCreate, so the
     * PrefsConfig values must be readable by then.
     */
    public String appId = PrefsConfig.appId.getString("set");
    public String bannerAdUnitId = PrefsConfig.bannerAdUnitId.getString("set");
    public String interstitialAdUnitId = PrefsConfig.interstitialAdUnitId.getString("set");
    /**
     * Picks the screen that listener a() opens: PictureList when true, DaftarIsi otherwise.
     */
    public Boolean usePictureList = PrefsConfig.usePictureList.getBoolean("set");

    public i interstitialAd;
    public ScrollView scrollKonten;
    public TextView judulAbout, textAbout, txtLoad;
    public Button btnNext;

    @Override
    public void onBackPressed(){
        judulAbout.setText("Created : 2019");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);

        judulAbout = findViewById(R.id.judul_about);
        txtLoad = findViewById(R.id.txtLoad);
        btnNext = findViewById(R.id.btnNext);
        textAbout = findViewById(R.id.textAbout);
        scrollKonten = findViewById(R.id.scrollkonten);
        LinearLayout konten1 = findViewById(R.id.konten1);

        // Html.fromHtml turns the configured text's HTML tags into styled text instead of showing
        // them literally.
        textAbout.setText(Html.fromHtml(PrefsConfig.aboutText.getString("set")));

        getSupportActionBar().hide();

        LinearLayout tempatBanner = findViewById(R.id.tempat_banner);

        if(adMode.equals("OFF")) {
            d_2.b(AboutApp.this, appId);
            final f adView = new f(getBaseContext());


            d.e.b.a.a.d_2.a_2 requestBuilder = new d.e.b.a.a.d_2.a_2();
            requestBuilder.a.a("E217AFB254077FA0ACCAC26583532DB8");
            d.e.b.a.a.d_2 adRequest = requestBuilder.a();
            adView.setAdUnitId(bannerAdUnitId);
            adView.setAdSize(e.j);
            adView.a(adRequest);

            tempatBanner.addView(adView);


            interstitialAd = new i(this);
            interstitialAd.a(interstitialAdUnitId);
            interstitialAd.a.a(new d.e.b.a.a.d_2.a_2().a().a);
            interstitialAd.a(new b_2() {
                @Override
                public void a() {
                    if (usePictureList){
                        Intent intent = new Intent(AboutApp.this, PictureList.class);
                        startActivity(intent);

                    }else {
                        Intent intent = new Intent(AboutApp.this, DaftarIsi.class);
                        startActivity(intent);
                    }

                    // Finishing here takes this screen off the back stack, so Back from the next
                    // screen does not return to it.
                    finish();

                }

                @Override
                public void d() {
                    // In "OFF" mode the content and Next stay hidden until this callback, or
                    // a(errorCode) on a failed load, runs. The other branch shows them at once.
                    btnNext.setVisibility(View.VISIBLE);
                    scrollKonten.setVisibility(View.VISIBLE);
                    txtLoad.setVisibility(View.GONE);
                }

                @Override
                public void a(int errorCode) {
                    // No ad to show: the content shows, and Next goes on through a() without one.
                    d();
                    // Replaces the Next listener set at the end of onCreate, so after a failed
                    // load a tap calls a() directly instead of interstitialAd.a.b().
                    btnNext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            a();
                        }
                    });
                }

            });
        }else{
            // In this branch the adMode string itself is passed to StartAppSDK.init, and consent
            // is stored with the current time in milliseconds.
            StartAppSDK.init(this, adMode, true);
            StartAppSDK.setUserConsent (this,
                    "pas",
                    System.currentTimeMillis(),
                    true);
            btnNext.setVisibility(View.VISIBLE);
            txtLoad.setVisibility(View.GONE);
            scrollKonten.setVisibility(View.VISIBLE);
        }



        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adMode.equals("OFF")) {
                    // In "OFF" mode the next screen opens only from callback a(), never directly
                    // from this click. After a failed load, Next calls a() itself.
                    interstitialAd.a.b();
                }else{
                    // This branch opens PictureList whatever usePictureList holds, and leaves this
                    // activity open beneath it.
                    Intent intent = new Intent(AboutApp.this, PictureList.class);
                    startActivity(intent);
                }
            }
        });

    }
}
