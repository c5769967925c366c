/*
 * Leaves the presets, the starting brightness and the rebuild to each subclass.
 * onBrightnessChanged and release are empty hooks, so on a subclass that does not override them
 * the calls do nothing.
 */
package app.pattern;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * The base of the pattern views: each draws its pattern in colours picked from its preset list or
 * built from a custom colour, and redraws when its brightness is set.
 */
public abstract class BaseColorView extends View {

    /**
     * Takes only a context; picking colours is left to subclass constructors.
     */
    public BaseColorView(Context context) {
        super(context);
    }

    /** The presets a constructor's colour index picks from. */
    public abstract List<String[]> getPossibleColorList();

    /** The brightness percent a custom colour starts with. */
    public abstract int getDefaultBrightness();

    /** Rebuilds the colours at the given brightness percent and redraws. */
    public abstract void setBrightness(int brightness);

    /** Called when the brightness has changed. */
    public void onBrightnessChanged() {
    }

    /** Frees what the view holds. */
    public void release() {
    }
}
