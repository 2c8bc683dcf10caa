/*
 * Drives SignalStrengthActivity under Robolectric by pushing one-cell signal strengths through the
 * shadowed telephony manager; feed sets each value and then checks the reading, rating, card color
 * and bar progress together. The expected bars fit dBm plus 130, capped at 100: -71 gives 59 and
 * -20 gives 100, while a default GSM cell's 85 dBm is rated Airplane Mode with a bar of 0.
 */
package com.cyrenor.signalstrengthmeter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.SignalStrengthBuilder;

@RunWith(RobolectricTestRunner.class)
public class SignalStrengthActivityTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own freshly
     * set-up activity.
     */
    SignalStrengthActivity activity = Robolectric.buildActivity(SignalStrengthActivity.class).setup().get();

    void feed(CellSignalStrength cell, String reading, String rating, int color, int bar) {
        shadowOf(activity.telephonyManager).setSignalStrength(
                SignalStrengthBuilder.newBuilder().setCellSignalStrengths(List.of(cell)).build());
        // Reading and rating are joined so that one failure message shows both.
        assertEquals(reading + ", " + rating, activity.reading.getText() + ", " + activity.text.getText());
        assertEquals(color, ((ColorDrawable) activity.cardView.getBackground()).getColor());
        assertEquals(bar, activity.bar.getProgress());
    }

    static CellSignalStrengthGsmBuilder gsm() {
        return CellSignalStrengthGsmBuilder.newBuilder();
    }

    @Test
    public void launcherStartsTheMeter() {
        assertEquals(activity.getComponentName(), activity.getPackageManager()
                .getLaunchIntentForPackage(activity.getPackageName()).getComponent());
        feed(gsm().setRssi(-71).build(), "-71 dbm", "Normal Signal", Color.GREEN, 59);
        activity.recreate();
        shadowOf(activity.getMainLooper()).idle();
        // After recreate, the same field is still checked, and feeding a default GSM cell still
        // expects the earlier -71 reading.
        feed(gsm().build(), "-71 dbm", "Normal Signal", Color.GREEN, 59);
    }

    @Test
    public void ratesEachReading() {
        feed(gsm().setRssi(-95).build(), "-95 dbm", "Low Signal", Color.YELLOW, 35);
        feed(gsm().setRssi(-107).build(), "-107 dbm", "No Service", Color.RED, 23);
        feed(gsm().build(), "85 dbm", "Airplane Mode", Color.GREEN, 0);
        feed(new CellSignalStrengthCdma(-20, -10, -20, -10, 8), "-20 dbm", "Normal Signal", Color.GREEN, 100);
    }
}
