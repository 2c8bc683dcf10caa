/*
 * Shows live cellular signal strength. onCreate binds the text views, card and arc progress bar,
 * loads two banner ads, then registers a PhoneStateListener with the telephony service. Each
 * signal-strength callback converts the reading to dBm, maps it onto the bar's scale, and picks a
 * label and card colour by threshold. onDestroy unregisters the same listener, so updates arrive
 * only between creation and destruction of the activity.
 */
package com.cyrenor.signalstrengthmeter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.shinelw.library.ColorArcProgressBar;

public class SignalStrengthActivity extends AppCompatActivity {

    TelephonyManager telephonyManager;
    PhoneStateListener mListener;
    TextView reading, text;
    CardView cardView;
    ColorArcProgressBar bar;
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signal_strength);
        reading = findViewById(R.id.textView);
        text = findViewById(R.id.textView2);
        cardView = findViewById(R.id.card_view2);
        bar = findViewById(R.id.bar1);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequrest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequrest);
        AdView mAdView2 = findViewById(R.id.adView2);
        AdRequest adRequrest2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequrest2);


        // Kept in a field because onDestroy must call listen on this same manager with the same
        // listener to stop updates.
        telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        mListener = new PhoneStateListener()
        {
            @Override
            public void onSignalStrengthsChanged(SignalStrength  sStrength)
            {
                super.onSignalStrengthsChanged(sStrength);
                int dbm;
                if(sStrength.isGsm())
                {
                    int asu = sStrength.getGsmSignalStrength();
                    // GSM readings arrive in ASU and are converted as dBm = 2 * ASU - 113; for
                    // example, ASU 20 gives -73 dBm.
                    dbm = asu * 2 - 113;
                }
                else{
                    // Any reading that is not GSM is taken as CDMA, which already reports dBm.
                    dbm = sStrength.getCdmaDbm();
                }
                // An unknown GSM reading (asu 99) maps to 85 dbm, treated as airplane mode
                int per = dbm + 130;
                reading.setText("" +dbm + " dbm");
                // Adding 130 puts dBm on the bar's 0 to 100 scale, so -73 dBm gives 57. Anything
                // above -30 dBm would exceed 100 and is clamped, except the airplane value, whose
                // bar is zeroed further down.
                if (per > 100 && dbm != 85){

                    bar.setCurrentValues(100);
                }
                else {
                    bar.setCurrentValues(per);
                }
                System.out.println("Value "+dbm);
                // Branches are tested in order. The airplane value is excluded here because it is
                // positive and would otherwise show as Normal Signal; exactly -90 falls to Low
                // Signal.
                if (dbm > -90 && dbm != 85) {
                    text.setText("Normal Signal");
                    cardView.setCardBackgroundColor(Color.GREEN);
                }
                else if(dbm <= -90 && dbm > -100)
                {
                    text.setText("Low Signal");
                    cardView.setCardBackgroundColor(Color.YELLOW);
                }
                else if(dbm <= -100)
                {
                    text.setText("No Service");
                    cardView.setCardBackgroundColor(Color.RED);
                }
                else if(dbm == 85)
                {
                    // Reached only for 85, the one value no earlier branch takes. It replaces the
                    // 215 that per had put on the bar.
                    text.setText("Airplane Mode");
                    cardView.setCardBackgroundColor(Color.GREEN);
                    bar.setCurrentValues(0);
                }
            }
        };

        telephonyManager.listen(mListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // LISTEN_NONE unregisters the listener, whose anonymous class holds this activity and its
        // views, so no updates touch them after destruction.
        telephonyManager.listen(mListener, PhoneStateListener.LISTEN_NONE);
    }

}
