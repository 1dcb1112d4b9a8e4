/*
 * Launch screen that downloads and parses a remote XML document with xmlTest on a background
 * thread. Back on the UI thread, it stores the joined name and website values in the static fields
 * and, depending on the name value, shows one of two dialogs that cannot be cancelled. At the same
 * time it requests an interstitial ad and shows it one second after it loads. The button opens
 * DMPlayerBaseActivity. Until parsing finishes, other readers of the static fields see "CC" and
 * empty strings.
 */
package yz.brkpl.mscoad.activities;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dmplayer.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity{

    ImageView logom;
    Button search_btn;


    private InterstitialAd interstitial;


    /**
     * Starts as "CC" and changes to "AA" or "BB" only when the fetched name value matches exactly;
     * otherwise it keeps its previous value.
     */
    public static  String tasiyici = "CC";
    public static  String degerim = "" ;
    public static  String siteadresi = "" ;





    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main); //layout


        // Installs a main-thread StrictMode policy that permits every operation, so StrictMode
        // reports nothing for disk or network work done on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build(); //otobağlantı için izinver

        StrictMode.setThreadPolicy(policy);

        String namedata = "http://config.example/android/mpmusicdownloadpc.xml" ;

        // The download and parse run off the UI thread; the results are posted back through
        // runOnUiThread because the dialogs must be built on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
        xmlTest obj = new xmlTest();
        obj.startXML(namedata);

        xmlTest color = new xmlTest();
        color.startXML(namedata);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
        // The activity may have been destroyed while the download was pending, and building a
        // dialog on it would fail, so the callback stops here.
        if (isDestroyed()) return;
        degerim = "F";
        siteadresi = "F";

        // startXML creates the lists before doing any I/O, so after a failed download these calls
        // return empty strings, neither branch below matches and no dialog appears.
        degerim = obj.degeral();
        siteadresi = obj.siteal();


        // The case-sensitive comparison is against all name texts joined together, so two name
        // elements "A" and "A" also produce "AA".
        if (degerim.equals("AA")) {
            tasiyici = "AA";
            System.out.println("1. IFF girdi deger" + degerim );
            alertTwoButtons(siteadresi);
        }else if(degerim.equals("BB")){
            tasiyici = "BB";
            System.out.println("2. IFF girdi deger" + degerim );
            alertreklam(siteadresi); }

        System.out.println(" IFF girdi deger" + degerim);
        System.out.println(" IFF girdi siteal" + siteadresi);
            }
        });
            }
        }).start();


        // The ad request starts right away and does not wait for the config thread.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });



        // search button link to next activity
        search_btn = findViewById(R.id.button);
        search_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                startActivity(new Intent(MainActivity.this, DMPlayerBaseActivity.class));
            }
        });
    }

  @Override
    public void onBackPressed() {

        // Ends the whole process rather than just finishing this activity.
        System.exit(0);



    }

    /**
     * The dialog cannot be dismissed with back or an outside touch, so the user must either open
     * the website in a browser or exit the process.
     */
    public void alertTwoButtons(final String website){
        new AlertDialog.Builder(this)
                .setTitle("Update")
                .setMessage("Update this app please")
                .setCancelable(false)
                .setPositiveButton("Download",new DialogInterface.OnClickListener() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                    public void onClick(DialogInterface dialog, int id) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(website));
                        startActivity(browserIntent);
                    }
                })
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                    public void onClick(DialogInterface dialog, int id) {
                        System.exit(0);
                    }
                }).show();
    }

    /**
     * "Look" opens the website and closes the dialog. "Close" opens DMPlayerBaseActivity and
     * finishes this activity, so pressing back there does not return here.
     */
    public void alertreklam(final String website){
        new AlertDialog.Builder(this)
                .setTitle("New App")
                .setMessage("Thank you download this app. We work for you!")
                .setCancelable(false)
                .setPositiveButton("Look", new DialogInterface.OnClickListener() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                    public void onClick(DialogInterface dialog, int id) {

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(website));
                        startActivity(browserIntent);

                        dialog.cancel();
                    }
                })
                .setNegativeButton("Close"
                        , new DialogInterface.OnClickListener() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
                    public void onClick(DialogInterface dialog, int id) {
                        Intent mIntent = new Intent(MainActivity.this, DMPlayerBaseActivity.class);

                        startActivity(mIntent);
                        finish();
                    }
                }).show();
    }


    public void displayInterstitial() {
        // isLoaded is checked when this is called, not when the delayed show runs. The no-argument
        // Handler posts to the calling thread's Looper, and the show happens 1000 ms later.
        if (interstitial.isLoaded()) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    interstitial.show();
                }
            }, 1000);
        }
    }

}
