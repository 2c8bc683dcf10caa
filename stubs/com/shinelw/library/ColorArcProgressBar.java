// Stand-in for ColorArcProgressBar: a horizontal bar out of 100.
package com.shinelw.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ColorArcProgressBar extends ProgressBar {
    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setCurrentValues(float values) {
        // Truncates to an int and sets it at once, unlike the real widget, which animates its arc.
        setProgress((int) values);
    }
}
