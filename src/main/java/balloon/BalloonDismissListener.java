package balloon;

import android.widget.PopupWindow;

import com.skydoves.balloon.Balloon;

/**
 * Popup dismiss listener that calls the static Balloon.f with its Balloon and a null second
 * argument on every dismissal.
 */
public final class BalloonDismissListener implements PopupWindow.OnDismissListener {
    public final Balloon balloon;

    public BalloonDismissListener(Balloon balloon, DismissCallback dismissCallback) {
        this.balloon = balloon;
    }

    @Override
    public final void onDismiss() {
        Balloon.f(balloon, null);
    }
}
