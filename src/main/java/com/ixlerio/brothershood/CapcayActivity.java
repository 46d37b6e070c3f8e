/*
 * Asks for the sum of two random one-digit numbers and, once the typed answer matches, moves on to
 * AboutApp and finishes itself. onCreate picks the numbers, shows them in nomer, adds a banner
 * view and prepares interstitialAd. Its listener a() performs the same move as the direct path in
 * the OK handler.
 */
package com.ixlerio.brothershood;

import a.a.n.d_2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.app.AppCompatActivity;

import app.data.config.PrefsConfig;
import d.e.b.a.a.b_2;
import d.e.b.a.a.e;
import d.e.b.a.a.f;
import d.e.b.a.a.i;

import java.util.Random;

/**
 * Sum challenge. A correct answer leads to AboutApp through callback a(), or at once when no ad
 * has loaded.
 */
public class CapcayActivity extends AppCompatActivity {

    private String adMode = PrefsConfig.adMode.getString("set");
    public String appId = PrefsConfig.appId.getString("set");
    public String bannerAdUnitId = PrefsConfig.bannerAdUnitId.getString("set");
    public String interstitialAdUnitId = PrefsConfig.interstitialAdUnitId.getString("set");

    public Integer randomA, randomB, sum;
    public i interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capcay);

        final TextView keterangan = findViewById(R.id.keterangan);
        final TextView nomer = findViewById(R.id.nomer);

        final Button btnOk = findViewById(R.id.btnCapcayOK);
        final EditText editCapcay = findViewById(R.id.editcapcay);

        // generate a random integer from 0 to 9
        int randA = new Random().nextInt(10);
        randomA = randA;
        // These strings only build the prompt; the answer is compared against the Integer field
        // sum.
        String a = new Integer(randA).toString();

        int randB = new Random().nextInt(10);
        randomB = randB;
        String b = new Integer(randB).toString();
        // sum lies in 0 to 18; for example 7 and 5 show "7 + 5 = ?" and expect 12.
        sum = randomA + randomB;

        nomer.setText(a+" + "+b+" = ?");

        d_2.b(CapcayActivity.this, appId);
        final f adView = new f(getBaseContext());


        d.e.b.a.a.d_2.a_2 requestBuilder = new d.e.b.a.a.d_2.a_2();
        requestBuilder.a.a("E217AFB254077FA0ACCAC26583532DB8");
        d.e.b.a.a.d_2 adRequest = requestBuilder.a();

        LinearLayout tempatBanner = findViewById(R.id.tempat_banner_capcay);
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
                    Intent intent = new Intent(CapcayActivity.this, AboutApp.class);
                    startActivity(intent);

                    finish();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input gets its own message. After that the regex admits only 1 to 9
                // digits, so parseInt never sees signs, spaces or a value beyond int range (at
                // most 999999999). Leading zeros pass: for 7 + 5, "012" parses to 12 and is
                // accepted.
                if(editCapcay.getText().toString().equals("")){
                    keterangan.setText("Empty Answer");
                }else if (editCapcay.getText().toString().matches("\\d{1,9}") && sum==Integer.parseInt(editCapcay.getText().toString())) {
                    // When interstitialAd.a.c() is true, b() is called and the move to AboutApp is
                    // left to listener a(); otherwise it happens right here.
                    if (interstitialAd.a.c()) {
                        interstitialAd.a.b();
                    }else{
                        startActivity(new Intent(CapcayActivity.this, AboutApp.class));
                        finish();
                    }
                }else{
                    // Covers both non-numeric input and a wrong number; the same pair stays on
                    // screen for the next try.
                    keterangan.setText("Please Enter Correct Answer");
                }
            }
        });
    }
}
