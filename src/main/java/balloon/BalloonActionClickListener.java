package balloon;

import android.view.View;

import com.skydoves.balloon.Balloon;

/**
 * Click listener that hands its Balloon and the clicked View to the static Balloon.h, with null as
 * the first argument.
 */
public final class BalloonActionClickListener implements View.OnClickListener {
    public final Balloon balloon;

    public BalloonActionClickListener(VoidCallback callback, Balloon balloon) {
        this.balloon = balloon;
    }

    @Override
    public final void onClick(View view) {
        Balloon.h(null, balloon, view);
    }
}
