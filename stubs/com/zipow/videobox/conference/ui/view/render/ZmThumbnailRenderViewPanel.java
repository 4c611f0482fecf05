package com.zipow.videobox.conference.ui.view.render;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in of the meeting SDK's view: the panel of video thumbnails, a plain FrameLayout here. */
public class ZmThumbnailRenderViewPanel extends FrameLayout {
    public ZmThumbnailRenderViewPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
