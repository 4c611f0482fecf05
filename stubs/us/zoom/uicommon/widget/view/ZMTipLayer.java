package us.zoom.uicommon.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in of the meeting SDK's view: the layer that shows tips over the meeting, a plain FrameLayout here. */
public class ZMTipLayer extends FrameLayout {
    public ZMTipLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
