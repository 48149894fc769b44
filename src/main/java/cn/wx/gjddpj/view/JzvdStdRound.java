package cn.wx.gjddpj.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import cn.jzvd.JzvdStd;

/**
 * 圆角视频播放器
 */
public class JzvdStdRound extends JzvdStd {

    public JzvdStdRound(Context context) {
        super(context);
        clipRound();
    }

    public JzvdStdRound(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipRound();
    }

    private void clipRound() {
        final float radius = 8 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
