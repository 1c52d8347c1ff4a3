// Stand-in for Android SimpleTooltip 0.2.x (io.github.douglasjunior.androidSimpleTooltip, not served here): a text
// bubble with an arrow, shown in a popup window next to its anchor view over an optional dark overlay. A tap on the
// bubble, or outside it when allowed, closes it and tells the dismiss listener.
package io.github.douglasjunior.androidSimpleTooltip;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Unlike the library, which adds its overlay view into the anchor's root view and can cut a
 * highlighted shape around the anchor, this stub puts a plain tint in a second popup window and
 * never highlights the anchor; it also lacks the library's custom content view, arrow direction
 * and margin options.
 */
public class SimpleTooltip {
    private static final String TAG = "SimpleTooltip";
    private final Builder mBuilder;
    private PopupWindow mOverlayWindow;
    private PopupWindow mPopupWindow;
    private ObjectAnimator mAnimator;
    private boolean mDismissed = false;

    private SimpleTooltip(Builder builder) {
        mBuilder = builder;
    }

    private static float dp(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }

    /** Shows the tooltip once the anchor's window is ready; nothing is shown if the anchor is gone. */
    public void show() {
        final View root = mBuilder.anchorView.getRootView();
        root.post(new Runnable() {
            @Override
            public void run() {
                if (mDismissed || !root.isShown() || root.getWindowToken() == null) {
                    Log.e(TAG, "Tooltip cannot be shown, root view is invalid or has been closed.");
                    return;
                }
                showNow(root);
            }
        });
    }

    private void showNow(View root) {
        View overlay = new View(mBuilder.context);
        overlay.setBackgroundColor(mBuilder.transparentOverlay ? Color.TRANSPARENT : 0x99000000);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuilder.dismissOnOutsideTouch) {
                    dismiss();
                }
            }
        });
        int overlayWidth = mBuilder.overlayMatchParent ? ViewGroup.LayoutParams.MATCH_PARENT : root.getWidth();
        int overlayHeight = mBuilder.overlayMatchParent ? ViewGroup.LayoutParams.MATCH_PARENT : root.getHeight();
        mOverlayWindow = new PopupWindow(overlay, overlayWidth, overlayHeight, false);
        mOverlayWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mOverlayWindow.setClippingEnabled(false);
        mOverlayWindow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);

        int gravity = Gravity.getAbsoluteGravity(mBuilder.gravity, root.getLayoutDirection());
        boolean vertical = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP
                || (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
        boolean before = vertical ? (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP
                : (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
        LinearLayout content = new LinearLayout(mBuilder.context);
        content.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER);
        TextView text = new TextView(mBuilder.context);
        text.setText(mBuilder.text);
        text.setTextColor(mBuilder.textColor);
        int padding = (int) dp(10f);
        text.setPadding(padding, padding, padding, padding);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(mBuilder.backgroundColor);
        bubble.setCornerRadius(dp(6f));
        text.setBackground(bubble);
        text.setMaxWidth((int) (root.getWidth() * 0.8f));
        ArrowView arrow = new ArrowView(mBuilder.context, mBuilder.arrowColor, vertical, before);
        int arrowSize = (int) dp(12f);
        if (before) {
            content.addView(text);
            content.addView(arrow, new LinearLayout.LayoutParams(arrowSize, arrowSize));
        } else {
            content.addView(arrow, new LinearLayout.LayoutParams(arrowSize, arrowSize));
            content.addView(text);
        }
        // Every tap on the bubble closes it here; the library can keep it open with
        // dismissOnInsideTouch(false).
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
        int width = content.getMeasuredWidth(), height = content.getMeasuredHeight();
        int[] location = new int[2];
        mBuilder.anchorView.getLocationInWindow(location);
        int anchorWidth = mBuilder.anchorView.getWidth(), anchorHeight = mBuilder.anchorView.getHeight();
        int x, y;
        if (vertical) {
            x = location[0] + anchorWidth / 2 - width / 2;
            y = before ? location[1] - height : location[1] + anchorHeight;
        } else {
            x = before ? location[0] - width : location[0] + anchorWidth;
            y = location[1] + anchorHeight / 2 - height / 2;
        }
        x = Math.max(0, Math.min(root.getWidth() - width, x));
        mPopupWindow = new PopupWindow(content, width, height, false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
        mPopupWindow.showAtLocation(root, Gravity.NO_GRAVITY, x, y);
        if (mBuilder.animated) {
            float distance = dp(4f) * (before ? -1f : 1f);
            mAnimator = ObjectAnimator.ofFloat(content, vertical ? View.TRANSLATION_Y : View.TRANSLATION_X,
                    -distance, distance);
            mAnimator.setDuration(800);
            mAnimator.setRepeatMode(ValueAnimator.REVERSE);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.start();
        }
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    /** Closes the tooltip and its overlay; the dismiss listener is told once. */
    public void dismiss() {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (mOverlayWindow != null && mOverlayWindow.isShowing()) {
            mOverlayWindow.dismiss();
        }
        if (mBuilder.onDismissListener != null) {
            mBuilder.onDismissListener.onDismiss(this);
        }
    }

    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    /** A triangle pointing from the bubble towards the anchor. */
    private static final class ArrowView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final boolean mVertical;
        private final boolean mBefore;

        ArrowView(Context context, int color, boolean vertical, boolean before) {
            super(context);
            mPaint.setColor(color);
            mVertical = vertical;
            mBefore = before;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight();
            Path path = new Path();
            if (mVertical && mBefore) {
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w / 2f, h);
            } else if (mVertical) {
                path.moveTo(0, h);
                path.lineTo(w, h);
                path.lineTo(w / 2f, 0);
            } else if (mBefore) {
                path.moveTo(0, 0);
                path.lineTo(0, h);
                path.lineTo(w, h / 2f);
            } else {
                path.moveTo(w, 0);
                path.lineTo(w, h);
                path.lineTo(0, h / 2f);
            }
            path.close();
            canvas.drawPath(path, mPaint);
        }
    }

    public static class Builder {
        private final Context context;
        private CharSequence text = "";
        private View anchorView;
        private int gravity = Gravity.BOTTOM;
        private boolean transparentOverlay = true;
        private boolean overlayMatchParent = true;
        private boolean animated = false;
        private boolean dismissOnOutsideTouch = true;
        private OnDismissListener onDismissListener;
        private int backgroundColor = Color.rgb(72, 72, 72);
        private int textColor = Color.WHITE;
        private int arrowColor = Color.rgb(72, 72, 72);

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleTooltip build() throws IllegalArgumentException {
            if (context == null) {
                throw new IllegalArgumentException("Context not specified.");
            }
            if (anchorView == null) {
                throw new IllegalArgumentException("Anchor view not specified.");
            }
            return new SimpleTooltip(this);
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        /** Gravity.TOP, BOTTOM, START/LEFT or END/RIGHT of the anchor. */
        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /** True leaves the overlay clear, false darkens the screen behind the tooltip. */
        public Builder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        /** True stretches the overlay over the whole window, false over the anchor's root view only. */
        public Builder overlayMatchParent(boolean overlayMatchParent) {
            this.overlayMatchParent = overlayMatchParent;
            return this;
        }

        /** Makes the bubble sway towards its anchor while it is shown. */
        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
            this.dismissOnOutsideTouch = dismissOnOutsideTouch;
            return this;
        }

        public Builder onDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            return this;
        }
    }
}
