/*
 * Shows one article. It reads "SetAppValue" from the launching intent and splits it on "#", then
 * loads the first part into the WebView as a URL and shows the second as the title. A banner view
 * goes into tempat_banner3.
 */
package com.ixlerio.brothershood;

import a.a.n.d_2;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.app.AppCompatActivity;

import app.data.config.PrefsConfig;
import d.e.b.a.a.e;
import d.e.b.a.a.f;

public class KontenActivity extends AppCompatActivity {

    private String adMode = PrefsConfig.adMode.getString("set");
    public String appId = PrefsConfig.appId.getString("set");
    public String bannerAdUnitId = PrefsConfig.bannerAdUnitId.getString("set");
    private String interstitialAdUnitId = PrefsConfig.interstitialAdUnitId.getString("set");

    public WebView webKonten;
    public TextView judul;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_konten);

        judul = findViewById(R.id.judul3);
        webKonten = findViewById(R.id.webKonten);

        final Bundle extras2 = getIntent().getExtras();
        // Callers must supply this extra as url#title with exactly one "#". Without it,
        // getExtras() or the split yields too little and separated1[1] cannot be read.
        String[] separated1 = extras2.getString("SetAppValue").split("#");

        d_2.b(KontenActivity.this, appId);
        LinearLayout tempatBanner = findViewById(R.id.tempat_banner3);
        final f adView = new f(getBaseContext());


        d.e.b.a.a.d_2.a_2 requestBuilder = new d.e.b.a.a.d_2.a_2();
        requestBuilder.a.a("E217AFB254077FA0ACCAC26583532DB8");
        d.e.b.a.a.d_2 adRequest = requestBuilder.a();
        adView.setAdUnitId(bannerAdUnitId);
        adView.setAdSize(e.d_3);
        adView.a(adRequest);
        tempatBanner.addView(adView);

        webKonten.loadUrl(separated1[0]);

        judul.setText(separated1[1]);
    }
}
