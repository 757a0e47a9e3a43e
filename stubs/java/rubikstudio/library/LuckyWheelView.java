// Stand-in for LuckyWheel's LuckyWheelView (rubikstudio.library): draws its items, turns for the rounds it is given, stops on the target index and reports it.
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

/**
 * Item i fills the arc from i * sweep to (i + 1) * sweep degrees, clockwise from three o'clock, turned by
 * the wheel's angle; the pointer is at twelve o'clock. As in the library, target index n (counted from 1)
 * stops with item n - 1 of the list under the pointer.
 */
public class LuckyWheelView extends View {

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Path pointer = new Path();
    private List<LuckyItem> items = new ArrayList<>();
    private int rounds = 1;
    private float angle;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context) {
        super(context);
        init();
    }

    /**
     * The attribute set goes to View and is not read here, unlike the library's view, which takes
     * settings such as its background colour, centre image and cursor image from it.
     */
    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<LuckyItem> items) {
        this.items = new ArrayList<>(items);
        invalidate();
    }

    public void setRound(int rounds) {
        this.rounds = rounds;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Turns clockwise for the rounds set, then stops on the target and tells the listener its index. */
    public void startLuckyWheelWithTargetIndex(final int index) {
        if (items.isEmpty()) {
            return;
        }
        float sweep = 360f / items.size();
        float target = 270f - index * sweep + sweep / 2f;
        target = ((target % 360f) + 360f) % 360f;
        float start = angle % 360f;
        ValueAnimator animator = ValueAnimator.ofFloat(start, 360f * rounds + target);
        animator.setDuration(rounds * 1000L + 900L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.LuckyRoundItemSelected(index);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        textPaint.setTextSize(radius / 8f);
        float sweep = 360f / items.size();
        for (int i = 0; i < items.size(); i++) {
            LuckyItem item = items.get(i);
            float from = angle + i * sweep;
            arcPaint.setColor(item.color);
            canvas.drawArc(bounds, from, sweep, true, arcPaint);
            if (item.text != null) {
                double middle = Math.toRadians(from + sweep / 2f);
                float x = centerX + (float) (Math.cos(middle) * radius * 0.7);
                float y = centerY + (float) (Math.sin(middle) * radius * 0.7) - (textPaint.ascent() + textPaint.descent()) / 2f;
                canvas.drawText(item.text, x, y, textPaint);
            }
        }
        // The pointer is a triangle drawn with the white text paint, where the library's view
        // shows a cursor image instead.
        pointer.reset();
        pointer.moveTo(centerX - radius / 12f, centerY - radius);
        pointer.lineTo(centerX + radius / 12f, centerY - radius);
        pointer.lineTo(centerX, centerY - radius * 0.8f);
        pointer.close();
        canvas.drawPath(pointer, textPaint);
    }

    public interface LuckyRoundItemSelectedListener {

        void LuckyRoundItemSelected(int index);
    }
}
