// Stand-in for com.crystal:crystalrangeseekbar's CrystalRangeSeekbar, which no registry serves: a two-thumb range bar.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

/**
 * A track with two round thumbs between min_value and max_value (0 and 100 unless the layout sets
 * the library's attributes min_value, max_value and steps). Dragging a thumb moves it in steps,
 * never past the other one, and the listener gets the selected minimum and maximum on every
 * change, and once when it is set.
 */
public class CrystalRangeSeekbar extends View {

    private float minValue = 0f;
    private float maxValue = 100f;
    private float steps = 1f;
    private float selectedMin;
    private float selectedMax;
    private float minStartValue;
    private float maxStartValue;
    /** 1 left thumb, 2 right thumb, 0 none. */
    private int pressedThumb = 0;

    private final float thumbRadius;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeSeekbarChangeListener onRangeSeekbarChangeListener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Only min_value, max_value and steps are read in this stub; the library's other
            // layout attributes, such as min_start_value, max_start_value, gap and the bar and
            // thumb colour attributes, are ignored here, and the colours below are fixed, unlike
            // the library, which takes them from the layout.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("min_value".equals(name)) minValue = attrs.getAttributeFloatValue(i, minValue);
                else if ("max_value".equals(name)) maxValue = attrs.getAttributeFloatValue(i, maxValue);
                else if ("steps".equals(name)) steps = attrs.getAttributeFloatValue(i, steps);
            }
        }
        selectedMin = minStartValue = minValue;
        selectedMax = maxStartValue = maxValue;
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 12 * density;
        trackPaint.setColor(Color.parseColor("#C8C8C8"));
        trackPaint.setStrokeWidth(4 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.set(trackPaint);
        rangePaint.setColor(Color.parseColor("#F57C00"));
        thumbPaint.setColor(Color.parseColor("#1E5AA8"));
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        onRangeSeekbarChangeListener = listener;
        notifyListener();
    }

    public CrystalRangeSeekbar setMinStartValue(float value) {
        minStartValue = value;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float value) {
        maxStartValue = value;
        return this;
    }

    /** Moves the thumbs to the start values set before, within the range and in order. */
    public void apply() {
        selectedMin = snap(minStartValue);
        selectedMax = Math.max(selectedMin, snap(maxStartValue));
        notifyListener();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = xOf(selectedMin);
        float right = xOf(selectedMax);
        canvas.drawLine(startX(), y, endX(), y, trackPaint);
        canvas.drawLine(left, y, right, y, rangePaint);
        thumbPaint.setAlpha(pressedThumb == 1 ? 160 : 255);
        canvas.drawCircle(left, y, thumbRadius, thumbPaint);
        thumbPaint.setAlpha(pressedThumb == 2 ? 160 : 255);
        canvas.drawCircle(right, y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(x - xOf(selectedMin));
                float toMax = Math.abs(x - xOf(selectedMax));
                if (Math.min(toMin, toMax) > 2 * thumbRadius) return false;
                // With both thumbs on one spot, the one that can still move in the touch's
                // direction is taken: the right one unless they sit at the maximum.
                pressedThumb = toMin < toMax || (toMin == toMax && selectedMax >= maxValue) ? 1 : 2;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == 0) return false;
                float value = snap(valueOf(x));
                if (pressedThumb == 1) value = Math.min(value, selectedMax);
                else value = Math.max(value, selectedMin);
                float old = pressedThumb == 1 ? selectedMin : selectedMax;
                if (value != old) {
                    if (pressedThumb == 1) selectedMin = value;
                    else selectedMax = value;
                    notifyListener();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb == 0) return false;
                pressedThumb = 0;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) performClick();
                invalidate();
                return true;
            default:
                return pressedThumb != 0;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void notifyListener() {
        if (onRangeSeekbarChangeListener != null) {
            onRangeSeekbarChangeListener.valueChanged(selectedMin, selectedMax);
        }
    }

    /** Clamps the value into the range and rounds it to the nearest step from minValue. */
    private float snap(float value) {
        float clamped = Math.max(minValue, Math.min(maxValue, value));
        if (steps <= 0) return clamped;
        return Math.min(maxValue, minValue + Math.round((clamped - minValue) / steps) * steps);
    }

    private float startX() {
        return getPaddingLeft() + thumbRadius;
    }

    private float endX() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float value) {
        if (maxValue == minValue) return startX();
        return startX() + (value - minValue) / (maxValue - minValue) * (endX() - startX());
    }

    private float valueOf(float x) {
        float width = endX() - startX();
        if (width <= 0) return minValue;
        return minValue + (x - startX()) / width * (maxValue - minValue);
    }
}
