package us.zoom.sdk;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in of the meeting SDK: the base of a custom meeting screen. It shows the subclass's
 * tablet layout on a screen of smallest width 600dp or more, else its layout, and follows the
 * orientation sensor only when the subclass asks for it.
 */
public abstract class NewMeetingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean tablet = getResources().getConfiguration().smallestScreenWidthDp >= 600;
        setContentView(tablet ? getLayoutForTablet() : getLayout());
        if (isSensorOrientationEnabled()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    protected abstract int getLayout();

    protected abstract int getLayoutForTablet();

    protected abstract boolean isSensorOrientationEnabled();
}
