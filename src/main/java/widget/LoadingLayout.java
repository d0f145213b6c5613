package widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

// A layout whose content is disabled while SwitchAnimatorListener mode 1 animates it.
public class LoadingLayout extends FrameLayout {
    public View content;

    public LoadingLayout(Context context) {
        super(context);
    }
}
