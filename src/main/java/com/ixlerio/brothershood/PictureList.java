/*
 * Shows four fixed article cards and opens the tapped one in KontenActivity as url#title. onCreate
 * fills the card texts and backgrounds and sizes all four cards from the screen width. It adds a
 * banner whose first d() adds a second banner to tempat_banner_besar, and prepares interstitialAd
 * with a b_2 listener. The four OnClickList handlers and that listener share selectedIndex and
 * adState, with the same 0 to 3 meanings as in DaftarIsi. Back toggles layout_exit, and
 * btnYesClick and btnLaterClick end the process.
 */
package com.ixlerio.brothershood;

import a.a.n.d_2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v7.app.AppCompatActivity;

import app.data.config.PrefsConfig;
import d.e.b.a.a.b_2;
import d.e.b.a.a.e;
import d.e.b.a.a.f;
import d.e.b.a.a.i;

public class PictureList extends AppCompatActivity{

    private String adMode = PrefsConfig.adMode.getString("set");
    public String appId = PrefsConfig.appId.getString("set");
    public String bannerAdUnitId = PrefsConfig.bannerAdUnitId.getString("set");
    public String interstitialAdUnitId = PrefsConfig.interstitialAdUnitId.getString("set");

    /**
     * titles, subtitles and urls are parallel four-entry arrays indexed by selectedIndex 0 to 3.
     * Titles end up in the "#"-joined extra, so they must not contain "#".
     */
    public String[] titles = {"Daily Mission", "Stay mobile!",
            "Recommended Powers", "Mode Quick Info"};
    public String[] subtitles = {"Complete Boombastic the Daily Possible Missions!",
            "Upgrade the Training Room and Try out all the classes",
            "Understanding Hero Skill, Powers, and Attack Patterns",
            "Realize Your Longing for Playing PS2 Games"};
    public String[] urls = {"file:///android_asset/article1.html", "file:///android_asset/article2.html",
            "file:///android_asset/article3.html", "file:///android_asset/article4.html"};
    public i interstitialAd;
    /**
     * adState is 0 before the listener's d(), 1 after it, 2 while a tap waits, and 3 after
     * a(errorCode) with no tap waiting. selectedIndex stays null until a card is tapped.
     */
    public Integer selectedIndex, adState = 0;

    /**
     * Back only toggles layout_exit: INVISIBLE becomes VISIBLE, and any other visibility becomes
     * INVISIBLE.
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

    /**
     * Opens the store page through the market: URI, or the web URL when no app handles it. Then
     * finish() and System.exit(0) end the whole process.
     */
    public void btnYesClick(View view) {
        final String appPackageName = getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
            finish();
            System.exit(0);
    }

    /**
     * Ends the whole process without opening anything.
     */
    public void btnLaterClick(View view) {

            finish();
            System.exit(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_list);

        getSupportActionBar().hide();

        TextView textJudul = findViewById(R.id.textJudul);
        TextView ListJudul1 = findViewById(R.id.ListJudul1);
        TextView ListJudul2 = findViewById(R.id.ListJudul2);
        TextView ListJudul3 = findViewById(R.id.ListJudul3);
        TextView ListJudul4 = findViewById(R.id.ListJudul4);
        TextView ListSubJudul1 = findViewById(R.id.ListSubJudul1);
        TextView ListSubJudul2 = findViewById(R.id.ListSubJudul2);
        TextView ListSubJudul3 = findViewById(R.id.ListSubJudul3);
        TextView ListSubJudul4 = findViewById(R.id.ListSubJudul4);
        LinearLayout laylist1 = findViewById(R.id.laylist1);
        LinearLayout laylist2 = findViewById(R.id.laylist2);
        LinearLayout laylist3 = findViewById(R.id.laylist3);
        LinearLayout laylist4 = findViewById(R.id.laylist4);

        // Card n shows entry n - 1 of titles and subtitles, matching OnClickListn, which sets
        // selectedIndex to n - 1.
        ListJudul1.setText(titles[0]);
        ListJudul2.setText(titles[1]);
        ListJudul3.setText(titles[2]);
        ListJudul4.setText(titles[3]);
        ListSubJudul1.setText(subtitles[0]);
        ListSubJudul2.setText(subtitles[1]);
        ListSubJudul3.setText(subtitles[2]);
        ListSubJudul4.setText(subtitles[3]);
        laylist1.setBackgroundResource(R.drawable.list1);
        laylist2.setBackgroundResource(R.drawable.list2);
        laylist3.setBackgroundResource(R.drawable.list3);
        laylist4.setBackgroundResource(R.drawable.list4);
        // Get the layout parameters of LinearLayout
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) laylist1.getLayoutParams();

        // Set the height of the LinearLayout
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Height is w/2 + w/10 with integer division on the system display width in pixels; for
        // example w = 1080 gives 540 + 108 = 648 px.
        params.height = screenWidth/2 + screenWidth/10;

        // Apply the updated layout parameters to LinearLayout
        laylist1.setLayoutParams(params);
        // The same params object is set on all four cards, so they share one height.
        laylist2.setLayoutParams(params);
        laylist3.setLayoutParams(params);
        laylist4.setLayoutParams(params);

        // Creating the banner ad manually
        d_2.b(PictureList.this, appId);
        // The banner is built in code and added to tempat_banner_piclist once its load request has
        // been made.
        LinearLayout tempatBanner0 = findViewById(R.id.tempat_banner_piclist);
        final f adView0 = new f(getBaseContext());


        d.e.b.a.a.d_2.a_2 requestBuilder0 = new d.e.b.a.a.d_2.a_2();
        requestBuilder0.a.d.add("E217AFB254077FA0ACCAC26583532DB8");
        d.e.b.a.a.d_2 adRequest0 = requestBuilder0.a();
        adView0.setAdUnitId(bannerAdUnitId);
        adView0.setAdSize(e.j);
        adView0.a(adRequest0);
        tempatBanner0.addView(adView0);
        // The first run of d() adds a larger banner view to tempat_banner_besar; later loads add no
        // more.
        adView0.setAdListener(new b_2() {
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

        // Interstitial ad
        interstitialAd = new i(this);
        interstitialAd.a(interstitialAdUnitId);
        interstitialAd.a.a(new d.e.b.a.a.d_2.a_2().a().a);
        interstitialAd.a(new b_2() {

            @Override
            public void a() {
                // Back to 0 with a fresh a.a() request, so the next card tap waits again; this
                // activity stays open beneath KontenActivity.
                adState = 0;
                interstitialAd.a.a(new d.e.b.a.a.d_2.a_2().a().a);
                Bundle b = new Bundle();
                Intent intent = new Intent(PictureList.this, KontenActivity.class);
                String url = urls[selectedIndex];
                String judulArtikel = titles[selectedIndex];
                String toPass = url+"#"+judulArtikel;
                b.putString("SetAppValue", toPass);
                intent.putExtras(b);
                startActivity(intent);

            }

            @Override
            public void d() {
                // Releases a waiting tap through b(); whether or not one was waiting, adState ends
                // at 1.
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
                    // State 3 makes the next card tap issue a.a() again before it waits.
                    adState = 3;
                }
            }
        });

    }


    public void OnClickList1(View view) {
        selectedIndex = 0;
        // State 1 proceeds at once. Otherwise the tap is parked as state 2 until d() or the failed
        // load runs. State 3 (a failed load) starts a new load first.
        if(adState.equals(1)){
            interstitialAd.a.b();
        }else{
            if (adState.equals(3)){
                interstitialAd.a.a(new d.e.b.a.a.d_2.a_2().a().a);
            }
            // A tap while already at 2 only moves selectedIndex, so the last card tapped is the
            // one opened.
            adState = 2;
            Toast.makeText(getApplicationContext(), "Loading ... ", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same steps as OnClickList1 for the second card, index 1.
     */
    public void OnClickList2(View view) {
        selectedIndex = 1;
        if(adState.equals(1)){
            interstitialAd.a.b();
        }else{
            if (adState.equals(3)){
                interstitialAd.a.a(new d.e.b.a.a.d_2.a_2().a().a);
            }
            adState = 2;
            Toast.makeText(getApplicationContext(), "Loading ... ", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Same steps as OnClickList1 for the third card, index 2.
     */
    public void OnClickList3(View view) {
        selectedIndex = 2;
        if(adState.equals(1)){
            interstitialAd.a.b();
        }else{
            if (adState.equals(3)){
                interstitialAd.a.a(new d.e.b.a.a.d_2.a_2().a().a);
            }
            adState = 2;
            Toast.makeText(getApplicationContext(), "Loading ... ", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Same steps as OnClickList1 for the fourth card, index 3, the last valid entry in all three
     * arrays.
     */
    public void OnClickList4(View view) {
        selectedIndex = 3;
        if(adState.equals(1)){
            interstitialAd.a.b();
        }else{
            if (adState.equals(3)){
                interstitialAd.a.a(new d.e.b.a.a.d_2.a_2().a().a);
            }
            adState = 2;
            Toast.makeText(getApplicationContext(), "Loading ... ", Toast.LENGTH_LONG).show();
        }

    }
}
