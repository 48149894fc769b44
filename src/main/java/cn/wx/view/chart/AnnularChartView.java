package cn.wx.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形图表：每个数值一段圆弧，弧长按占比；颜色依次对应图例 1-5。
 */
public class AnnularChartView extends View {

    private static final int[] COLORS = {
            Color.parseColor("#0052D9"),
            Color.parseColor("#2BA471"),
            Color.parseColor("#E37318"),
            Color.parseColor("#D54941"),
            Color.parseColor("#858A99")};
    private int emptyColor = Color.parseColor("#E7E7E7");//无数据时的圆环颜色

    private Paint paintRing;
    private RectF ringRect = new RectF();
    private int ringWidth;
    private int[] data = new int[0];

    public AnnularChartView(Context context) {
        this(context, null);
    }

    public AnnularChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnnularChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringWidth = dpToPx(16);
        paintRing = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRing.setStyle(Paint.Style.STROKE);
        paintRing.setStrokeWidth(ringWidth);
    }

    /**
     * @param data 各分数段的节数（1-5个）
     */
    public void setData(int[] data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = (Math.min(width, height) - ringWidth) / 2f;
        if (radius <= 0) {
            return;
        }
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        ringRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        int sum = 0;
        for (int value : data) {
            sum += Math.max(value, 0);
        }
        if (sum == 0) {
            paintRing.setColor(emptyColor);
            canvas.drawCircle(centerX, centerY, radius, paintRing);
            return;
        }
        // 从12点方向顺时针画
        float startAngle = -90;
        for (int i = 0; i < data.length; i++) {
            if (data[i] <= 0) {
                continue;
            }
            float sweepAngle = 360f * data[i] / sum;
            paintRing.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(ringRect, startAngle, sweepAngle, false, paintRing);
            startAngle += sweepAngle;
        }
    }

    private int dpToPx(int dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
