// Stand-in for MaterialCalendarView of material-calendarview 2.0 (the served 1.4.3 AAR can't load here): one month
// as a plain grid of day numbers under a title row with previous/next arrows. It draws the decorators' backgrounds and
// spans on the days they decorate, marks the selected day, and lets a tap select a day and tell the listener.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends View {
    private static final int COLUMNS = 7;
    private static final int WEEK_ROWS = 6;
    private static final float CELL_DP = 44f;
    private static final float TITLE_DP = 48f;
    private static final float WEEKDAY_DP = 32f;

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DayOfWeek firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
    private final int textColor;
    private YearMonth currentMonth = YearMonth.now();
    private CalendarDay selectedDate;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textColor = themeColor(android.R.attr.textColorPrimary, 0xDE000000);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f,
                getResources().getDisplayMetrics()));
        selectionPaint.setColor(themeColor(android.R.attr.colorAccent, 0xFF009688));
        selectionPaint.setStrokeWidth(dp(2f));
        setClickable(true);
    }

    private int themeColor(int attr, int fallback) {
        TypedValue value = new TypedValue();
        if (!getContext().getTheme().resolveAttribute(attr, value, true)) {
            return fallback;
        }
        if (value.resourceId != 0) {
            try {
                ColorStateList colors = ContextCompat.getColorStateList(getContext(), value.resourceId);
                return colors != null ? colors.getDefaultColor() : fallback;
            } catch (Resources.NotFoundException e) {
                return fallback;
            }
        }
        return value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? value.data : fallback;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Adds a decorator; it is asked about every shown day, after the decorators added before it. */
    public void addDecorator(DayViewDecorator decorator) {
        if (decorator == null) {
            return;
        }
        decorators.add(decorator);
        invalidate();
    }

    /** Asks the decorators again about every shown day and redraws. */
    public void invalidateDecorators() {
        invalidate();
    }

    /** Shows the month of the given day. */
    public void setCurrentDate(CalendarDay day) {
        if (day == null) {
            return;
        }
        currentMonth = YearMonth.from(day.getDate());
        invalidate();
    }

    /** Makes the given day the only selected day (null clears the selection); the listener is not told. */
    public void setSelectedDate(CalendarDay date) {
        selectedDate = date;
        invalidate();
    }

    /** Sets the listener told when the user taps a day. */
    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (dp(CELL_DP) * COLUMNS) + getPaddingLeft() + getPaddingRight(),
                widthMeasureSpec);
        int height = (int) (dp(TITLE_DP) + dp(WEEKDAY_DP) + dp(CELL_DP) * WEEK_ROWS)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COLUMNS;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom() - dp(TITLE_DP) - dp(WEEKDAY_DP))
                / (float) WEEK_ROWS;
    }

    /** Column (0..6) of the month's first day, counted from the locale's first day of the week. */
    private int firstColumn() {
        return (currentMonth.atDay(1).getDayOfWeek().getValue() - firstDayOfWeek.getValue() + COLUMNS) % COLUMNS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float cellW = cellWidth();
        float cellH = cellHeight();
        float contentW = cellW * COLUMNS;

        textPaint.setColor(textColor);
        String title = currentMonth.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault()));
        drawCentered(canvas, title, left, top, contentW, dp(TITLE_DP));
        drawCentered(canvas, "\u2039", left, top, cellW, dp(TITLE_DP));
        drawCentered(canvas, "\u203A", left + contentW - cellW, top, cellW, dp(TITLE_DP));
        top += dp(TITLE_DP);

        textPaint.setColor(Color.argb(0x8A, Color.red(textColor), Color.green(textColor), Color.blue(textColor)));
        for (int i = 0; i < COLUMNS; i++) {
            String name = firstDayOfWeek.plus(i).getDisplayName(TextStyle.SHORT, Locale.getDefault());
            drawCentered(canvas, name, left + i * cellW, top, cellW, dp(WEEKDAY_DP));
        }
        top += dp(WEEKDAY_DP);

        textPaint.setColor(textColor);
        int offset = firstColumn();
        int length = currentMonth.lengthOfMonth();
        float size = Math.min(cellW, cellH) - dp(4f);
        for (int d = 1; d <= length; d++) {
            int index = offset + d - 1;
            float x = left + (index % COLUMNS) * cellW;
            float y = top + (index / COLUMNS) * cellH;
            CalendarDay day = CalendarDay.from(currentMonth.atDay(d));
            DayViewFacade facade = new DayViewFacade();
            // Decorators are asked again on every draw, so a changed answer shows at the next
            // redraw even without invalidateDecorators; the real view keeps their results until
            // invalidateDecorators is called or decorators change.
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            float cx = x + cellW / 2f;
            float cy = y + cellH / 2f;
            Drawable background = facade.backgroundDrawable;
            if (background != null) {
                background.setBounds(new Rect((int) (cx - size / 2f), (int) (cy - size / 2f),
                        (int) (cx + size / 2f), (int) (cy + size / 2f)));
                background.draw(canvas);
            }
            if (day.equals(selectedDate)) {
                // A plain selected day gets a filled circle; a decorated one keeps its background and gets a ring.
                selectionPaint.setStyle(background == null ? Paint.Style.FILL : Paint.Style.STROKE);
                selectionPaint.setAlpha(background == null ? 0x66 : 0xFF);
                canvas.drawCircle(cx, cy, size / 2f, selectionPaint);
            }
            SpannableString text = new SpannableString(String.valueOf(d));
            for (Object span : facade.spans) {
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            drawCentered(canvas, text, x, y, cellW, cellH);
        }
    }

    @SuppressWarnings("deprecation")
    private void drawCentered(Canvas canvas, CharSequence text, float x, float y, float width, float height) {
        if (width <= 0) {
            return;
        }
        StaticLayout layout = new StaticLayout(text, textPaint, (int) width, Layout.Alignment.ALIGN_CENTER,
                1f, 0f, false);
        canvas.save();
        canvas.translate(x, y + (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Month changes come only from the header arrows here; the real view also pages between
        // months by swiping.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            handleTap(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void handleTap(float tapX, float tapY) {
        float cellW = cellWidth();
        float cellH = cellHeight();
        float x = tapX - getPaddingLeft();
        float y = tapY - getPaddingTop();
        if (cellW <= 0 || x < 0 || x >= cellW * COLUMNS || y < 0) {
            return;
        }
        int column = (int) (x / cellW);
        if (y < dp(TITLE_DP)) {
            if (column == 0) {
                // No one is told of the new month here; the real view reports it to an
                // OnMonthChangedListener.
                currentMonth = currentMonth.minusMonths(1);
                invalidate();
            } else if (column == COLUMNS - 1) {
                currentMonth = currentMonth.plusMonths(1);
                invalidate();
            }
            return;
        }
        y -= dp(TITLE_DP) + dp(WEEKDAY_DP);
        if (y < 0 || cellH <= 0) {
            return;
        }
        int row = (int) (y / cellH);
        int dayOfMonth = row * COLUMNS + column - firstColumn() + 1;
        if (row >= WEEK_ROWS || dayOfMonth < 1 || dayOfMonth > currentMonth.lengthOfMonth()) {
            return;
        }
        CalendarDay day = CalendarDay.from(currentMonth.atDay(dayOfMonth));
        selectedDate = day;
        invalidate();
        if (listener != null) {
            listener.onDateSelected(this, day, true);
        }
    }
}
