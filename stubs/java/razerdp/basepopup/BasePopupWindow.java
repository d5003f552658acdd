/*
 * Stand-in for razerdp.basepopup.BasePopupWindow (io.github.razerdp:BasePopup), which the registry
 * here does not serve: a popup over an android.widget.PopupWindow with the members the app's two
 * guide popups call (content view, touchable, background, outside touch, dismiss).
 */
package razerdp.basepopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Context context;
    private final PopupWindow popupWindow;
    private View contentView;

    public BasePopupWindow(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);
        popupWindow.setOnDismissListener(this::onDismiss);
        popupWindow.setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                return onOutSideTouch(event, true, false);
            }
            return false;
        });
    }

    /** Inflates the layout as the popup's content. */
    public void setContentView(int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
        popupWindow.setContentView(contentView);
    }

    public View getContentView() {
        return contentView;
    }

    public BasePopupWindow setTouchable(boolean touchable) {
        popupWindow.setTouchable(touchable);
        return this;
    }

    /** The colour drawn behind the content; 0 draws none. */
    public BasePopupWindow setBackground(int color) {
        popupWindow.setBackgroundDrawable(color == 0 ? null : new ColorDrawable(color));
        return this;
    }

    /** A touch outside the popup; returning false lets it pass on. */
    public boolean onOutSideTouch(MotionEvent event, boolean touchInBackground, boolean isPressed) {
        return false;
    }

    /** Called once the popup has closed. */
    public void onDismiss() {
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
