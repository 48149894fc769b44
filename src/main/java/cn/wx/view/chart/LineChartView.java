/*
 * Draws a horizontally scrollable line chart of integer values against text labels, with points a
 * fixed pixel interval apart. Data enters through setXYValues, which the constructor first calls
 * with 30 zero values. onLayout derives the origin and scroll limits from the view size, and
 * onDraw paints the axis and grid, then the line, points and tooltip, then the Y labels.
 * drawBrokenLine recomputes the value range on every draw, and drawY and tap hit-testing reuse
 * that range, so they depend on an earlier draw. Scrolling moves firstPointX between clamped
 * limits, and white rectangles over the left and right margins hide content that scrolls out of
 * the plot.
 */
package cn.wx.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.wx.view.utils.TimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 折线图表
 */
public class LineChartView extends View {

    /**
     * View size in pixels, captured in onLayout; it is still zero when the constructor calls
     * setXYValues.
     */
    private int mWidth, mHeight;
    private GestureDetector gestureDetector;

    private int intervalX = 120;//X轴各点的间隔
    private int intervalY = 400;//Y轴各标签的间隔
    private int xyTextSize = 24;
    private int paddingTop = 40;
    private int paddingLeft = 140;
    private int paddingRight = 10;
    private int paddingDown = 50;
    private int scaleHeight = 10;
    /**
     * originX works out to paddingLeft minus leftRightExtra (140 - 40 = 100 px), the left edge of
     * the plot; originY sits paddingDown above the bottom.
     */
    private int originX; //原点坐标
    private int originY;
    private int textToXYAxisGap = 30;//XY轴上文字与轴的间距
    private int leftRightExtra = 120 / 3;//图表左右两侧的额外留白
    /**
     * firstPointX is the live scroll position; onScroll keeps it between firstMinX and firstMaxX,
     * the latter being paddingLeft.
     */
    private int firstPointX, firstMinX, firstMaxX;//X轴 第一个点的 x坐标

    private int xTop = 0;//x轴向上偏移的距离 可以用来防止 最大值超过 label值
    /**
     * Must be at least 2, because drawY divides by labelCountY - 1.
     */
    private int labelCountY = 2;//Y轴标签数量
    /**
     * bigCircleR is the colored dot and bigCircleRW the white disc under it, which leaves a 7 px
     * gap between line and dot.
     */
    private int bigCircleR = 8;
    private int bigCircleRW = 15;

    private float maxValueY = 0;
    private float minValueY;
    private Paint paintXY, paintLine, paintLinePoint, paintBg, paintText, floatBgPaint;
    private int backGroundColor = Color.parseColor("#ffffff");
    private int floatBg = Color.parseColor("#2BA471");
    private int textColor = Color.parseColor("#66000000");
    private int floatShadowColor = Color.parseColor("#979797");
    /**
     * Field initializers run after the View constructor has stored the context, so dpToPx can read
     * the display density here.
     */
    private int xylinewidth = dpToPx(1);
    /**
     * Index of the point whose tooltip is shown, or -1 for none; taps and scrolls clear it.
     */
    private int clickIndex = -1;
    private Rect xValueRect;

    private List<String> xValues;
    private List<Integer> yValues;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
        initPaint();
        gestureDetector = new GestureDetector(context, new MyOnGestureListener());
    }

    private void initData() {
        List<String> xValues = new ArrayList<>();
        List<Integer> yValues = new ArrayList<>();
        List<String> datas = TimeUtils.getNearlyMonthDates();
        // With no dates or fewer than 30, 30 placeholder labels are used; otherwise each date is
        // kept minus its first five characters, and every value starts at zero.
        if (datas == null || datas.size() == 0 || datas.size() < 30) {
            for (int i = 0; i < 30; i++) {
                xValues.add("10-" + (i + 1));
                yValues.add(0);
            }
        } else {
            for (String date : datas) {
                xValues.add(date.substring(5));
                yValues.add(0);
            }
        }
        setXYValues(xValues, yValues);
    }

    private void initPaint() {
        paintXY = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintXY.setColor(Color.parseColor("#DCDDE1"));//XY轴颜色
        paintXY.setStyle(Paint.Style.STROKE);
        paintXY.setStrokeWidth(xylinewidth);
        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setColor(Color.parseColor("#2BA471"));//折线颜色
        paintLine.setStrokeWidth(6);
        paintLine.setStyle(Paint.Style.STROKE);
        paintLinePoint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLinePoint.setColor(Color.parseColor("#2BA471"));//点颜色
        paintLinePoint.setStrokeWidth(6);
        paintLinePoint.setStyle(Paint.Style.FILL);
        // paintBg is white and serves both as the halo under each point and as the masks over the
        // margins.
        paintBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBg.setColor(Color.WHITE);
        paintBg.setStyle(Paint.Style.FILL);
        paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setColor(textColor);
        paintText.setTextSize(xyTextSize);
        paintText.setStrokeWidth(2);
        floatBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        floatBgPaint.setColor(floatBg);
        floatBgPaint.setStyle(Paint.Style.STROKE);
        floatBgPaint.setStrokeWidth(3);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs only on a size or position change; because firstPointX is reset to paddingLeft
        // here, a relayout undoes any scrolling.
        if (changed) {
            mWidth = getWidth();
            mHeight = getHeight();
            originX = paddingLeft - leftRightExtra;
            xValueRect = getTextBounds("000", floatBgPaint);
            float floatTextHeight = xValueRect.height();
            for (int i = 0; i < xValues.size(); i++) {//准备好最长文字 方便浮层长度
                Rect rect = getTextBounds(xValues.get(i) + "", floatBgPaint);

                if (rect.height() > floatTextHeight) {
                    floatTextHeight = rect.height();
                }
                if (rect.width() > xValueRect.width()) {
                    xValueRect = rect;
                }
            }
            originY = mHeight - paddingDown;
            firstPointX = paddingLeft;
            // For a 1080 px width and 30 points: 1080 - 100 - 29 * 120 - 40 = -2540, so when
            // scrolled fully left the last point lands at -2540 + 3480 = 940.
            firstMinX = mWidth - originX - (xValues.size() - 1) * intervalX - leftRightExtra;
            firstMaxX = firstPointX;
            setBackgroundColor(backGroundColor);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: drawBrokenLine sets the range drawY labels, and each mask covers only
        // what was drawn before it, so Y labels stay visible while scrolled X labels are hidden.
        drawX(canvas);
        drawBrokenLine(canvas);
        drawY(canvas);
    }

    private void drawX(Canvas canvas) {
        Path xPath = new Path();
        xPath.moveTo(originX, originY);
        for (int i = 0; i < xValues.size(); i++) {
            xPath.lineTo(mWidth - paddingRight, originY);
            // Each tick hangs scaleHeight below the axis at its point's x; the label is centered
            // on it, its baseline textToXYAxisGap plus its own height below the axis.
            canvas.drawLine(firstPointX + i * intervalX, originY, firstPointX + i * intervalX, originY + scaleHeight, paintXY);
            canvas.drawText(xValues.get(i),
                    firstPointX + i * intervalX - getTextWidth(paintText, xValues.get(i)) / 2,
                    originY + textToXYAxisGap + getTextHeight(paintText, xValues.get(i)),
                    paintText);
        }
        canvas.drawPath(xPath, paintXY);
        Path yPath = new Path();
        // One horizontal grid line per Y label, intervalY apart; with xTop at 0 the first lies on
        // the X axis.
        for (int j = 0; j < labelCountY; j++) {
            yPath.moveTo(originX, mHeight - paddingDown - xTop - j * intervalY);
            yPath.lineTo(mWidth - paddingRight, mHeight - paddingDown - xTop - j * intervalY);
        }
        canvas.drawPath(yPath, paintXY);

    }

    private void drawBrokenLine(Canvas canvas) {
        canvas.save();
        // Both bounds start from the first value of the current data, so the scale follows each new
        // data set. An empty data set starts them at 0.
        minValueY = yValues.isEmpty() ? 0 : yValues.get(0);
        maxValueY = minValueY;
        for (int i = 0; i < yValues.size(); i++) {
            if(yValues.get(i) > maxValueY)
                maxValueY = yValues.get(i);
            if(yValues.get(i) < minValueY)
                minValueY = yValues.get(i);
        }
        // When all values are equal, this keeps the scale divisor from being zero.
        if (maxValueY == minValueY){
            maxValueY = minValueY + 1.0f;
        }
        // Maps the value range onto the span between the lowest and highest grid lines; values 2
        // to 10 give 400 / 8 = 50 px per unit, so a 6 lands 200 px above the bottom line.
        float scaleYValue = (labelCountY - 1) * intervalY / (maxValueY - minValueY);
        Path path = new Path();
        // The points, tooltip and hit test all use this y: originY - xTop - (value - minValueY) *
        // scaleYValue.
        for (int i = 0; i < yValues.size(); i++) {
            if (i == 0) {
                path.moveTo(firstPointX, mHeight - paddingDown - xTop - yValues.get(i) * scaleYValue + minValueY * scaleYValue);
            } else {
                path.lineTo(firstPointX + i * intervalX, mHeight - paddingDown - xTop - yValues.get(i) * scaleYValue + minValueY * scaleYValue);
            }
        }
        canvas.drawPath(path, paintLine);

        for (int i = 0; i < yValues.size(); i++) {
            canvas.drawCircle(firstPointX + i * intervalX,
                    mHeight - paddingDown - xTop - yValues.get(i) * scaleYValue + minValueY * scaleYValue,
                    bigCircleRW, paintBg);
            canvas.drawCircle(firstPointX + i * intervalX,
                    mHeight - paddingDown - xTop - yValues.get(i) * scaleYValue + minValueY * scaleYValue,
                    bigCircleR, paintLinePoint);
        }

        int floatWidthExtra = 12;
        // Only the selected point gets a tooltip, anchored 10 px above it; for the first point the
        // anchor moves 12 px right.
        for (int i = 0; i < yValues.size(); i++) {
            if (i == clickIndex) {
                drawFloatTextBox(canvas,
                        firstPointX + i * intervalX + (i == 0 ? floatWidthExtra : 0),
                        mHeight - paddingDown - xTop - yValues.get(i) * scaleYValue + minValueY * scaleYValue - 10,
                        "评课节数:" + String.valueOf(yValues.get(i)));
            }
        }
        paintBg.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        // SRC_OVER is ordinary painting; this rectangle hides the line, dots, X labels and tooltip
        // once they scroll left of originX.
        canvas.drawRect(new RectF(0, 0, originX, mHeight), paintBg);//用背景色擦除向左划出去的图形
        canvas.restore();
    }

    private void drawY(Canvas canvas) {
        canvas.save();
        //Y轴
        Path yPath = new Path();
        yPath.moveTo(originX, originY);
        // Label step in value units; the all-zero case (range 0 to 1) yields labels 0 and 1, and
        // the "0" pattern rounds each to a whole number.
        float yLabel = (maxValueY - minValueY) / (labelCountY - 1);
        DecimalFormat df = new DecimalFormat("0");
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < labelCountY; i++) {
            labels.add(df.format(minValueY + i * yLabel));
        }
        for (int i = 0; i < labels.size(); i++) {
            // All labels share one x, set left of originX by the gap plus the width of "00", and
            // drop half a text height to center on their grid lines.
            canvas.drawText(labels.get(i),
                    originX - textToXYAxisGap - getTextWidth(paintText, "00"),
                    mHeight - paddingDown - xTop - i * intervalY + getTextHeight(paintText, "00") / 2,
                    paintText);
        }
        paintBg.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        canvas.drawRect(new RectF(mWidth - paddingRight, 0, mWidth, mHeight), paintBg);//用背景色擦除超出右侧的图形
        canvas.restore();
    }

    /**
     * Picks the first point whose square, 15 dp each side of its center, contains the tap, using
     * drawBrokenLine's formula and the range from the last draw; with no match clickIndex keeps
     * the caller's -1.
     */
    private void clickAction(MotionEvent e) {
        int touchRB = dpToPx(15);
        float x = e.getX();
        float y = e.getY();
        for (int i = 0; i < xValues.size(); i++) {
            float scaleYValue = (labelCountY - 1) * intervalY / (maxValueY - minValueY);
            float centerX = firstPointX + i * intervalX;
            float centerY = mHeight - paddingDown - xTop - yValues.get(i) * scaleYValue + minValueY * scaleYValue;
            if (x >= centerX - touchRB && x <= centerX + touchRB && y >= centerY - touchRB && y <= centerY + touchRB) {
                clickIndex = i;
                invalidate();
                return;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Below 7 values the event is not consumed, so taps and scrolling do nothing; otherwise
        // every event is consumed so the detector sees whole gestures.
        if (yValues.size() < 7) {
            return false;
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Keeps both lists as passed and redraws; neither scroll position nor selection is reset.
     */
    public void setXYValues(List<String> xValues, List<Integer> yValues) {
        this.xValues = xValues;
        this.yValues = yValues;
        // The scroll limit follows the new point count; onLayout sets it again on a size change.
        firstMinX = mWidth - originX - (xValues.size() - 1) * intervalX - leftRightExtra;
        invalidate();
    }

    public void scrollToEnd() {
        // Relies on firstMinX, which is only right once the chart has been laid out. The result is
        // half an interval to the right of the scroll limit.
        firstPointX = firstMinX + intervalX / 2;
        invalidate();
    }

    /**
     * 获取text宽度
     *
     * @param str   文本
     */
    private int getTextWidth(Paint paint, String str) {
        return (int) paint.measureText(str);
    }

    /**
     * @param str   文本
     * @return 文本的高度
     */
    private int getTextHeight(Paint paint, String str) {

        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }

    private int dpToPx(int dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: at density 2.75, 15 dp gives 41.25 + 0.5, truncated to 41
        // px.
        return (int) (dp * scale + (dp >= 0 ? 0.5f : -0.5f));
    }

    private Rect getTextBounds(String strText, Paint textPaint) {
        Rect rectText = new Rect();
        textPaint.getTextBounds(strText, 0, strText.length(), rectText);
        return rectText;
    }

    /**
     * Draws an 85 by 26 dp rounded box whose bottom sits 6 dp above (x, y), filled white,
     * outlined, and holding the centered text.
     */
    private void drawFloatTextBox(Canvas canvas, float x, float y, String text) {
        floatBgPaint.setStyle(Paint.Style.STROKE);
        floatBgPaint.setColor(floatBg);
        int leftRightPadding = dpToPx(6);
        int floatWidth = dpToPx(85);
        int floatHeight = dpToPx(26);
        int corner = dpToPx(6);
        int floatWidthFix = floatWidth / 2;
        Path path = new Path();
        // The first point's box starts 12 dp left of x and extends right rather than centering, so
        // the left mask does not cut it while the chart is unscrolled.
        if (clickIndex == 0) {
            RectF rf = new RectF(
                    x - leftRightPadding - corner,
                    y - leftRightPadding - floatHeight,
                    x - leftRightPadding - corner + floatWidthFix * 2,
                    y - leftRightPadding
            );
            path.addRoundRect(rf, corner, corner, Path.Direction.CW);
            canvas.drawPath(path, paintBg);
            canvas.drawPath(path, floatBgPaint);
            Rect textBounds = getTextBounds(text + "", paintText);
            // Removing corner and padding cancels the box's left offset, giving the box's center
            // minus half the text width.
            float textX = x + floatWidthFix - corner - leftRightPadding - textBounds.width() / 2;
            // The baseline sits half the spare height, by integer division, above the box bottom,
            // then 3 px higher.
            float textY = (y - leftRightPadding) - (floatHeight - textBounds.height()) / 2 - 3;
            canvas.drawText(text + "", textX, textY, paintText);
        } else {
            RectF rf = new RectF(
                    x - floatWidthFix,
                    y - leftRightPadding - floatHeight,
                    x + floatWidthFix,
                    y - leftRightPadding
            );
            path.addRoundRect(rf, corner, corner, Path.Direction.CW);
            canvas.drawPath(path, paintBg);
            canvas.drawPath(path, floatBgPaint);
            Rect textBounds = getTextBounds(text + "", paintText);
            float textX = x - textBounds.width() / 2;
            float textY = (y - leftRightPadding) - (floatHeight - textBounds.height()) / 2 - 3;
            canvas.drawText(text + "", textX, textY, paintText);
        }
    }

    class MyOnGestureListener implements GestureDetector.OnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Clearing first means a tap away from every point hides the tooltip; clickAction may
            // then select a new point.
            clickIndex = -1;
            invalidate();
            clickAction(e);
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            clickIndex = -1;
            invalidate();
            // Only drags that began inside the plot scroll; distanceX is the previous x minus the
            // current one, so it is negated to move the content with the finger.
            if (e1.getX() > originX && e1.getX() < mWidth - paddingRight && e1.getY() > paddingTop && e1.getY() < mHeight - paddingDown) {
                // At firstPointX 140, a 20 px drag to the right gives 160, which snaps back to
                // firstMaxX at 140.
                if (firstPointX + -distanceX > firstMaxX) {
                    firstPointX = firstMaxX;
                } else if (firstPointX + -distanceX < firstMinX) {
                    firstPointX = firstMinX;
                } else {
                    firstPointX += -distanceX;
                }
                invalidate();
            }
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false does not end the gesture, because onTouchEvent itself consumes every
            // event, so scroll and tap callbacks still arrive.
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }
    }
}
