/*
 * Both callbacks return at once, so attaching this listener changes nothing about the wallpaper's
 * transitions.
 */
package app.home;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.Transition;

/** Listens to the wallpaper's Ken Burns transitions. */
public final class ThemeListener implements KenBurnsView.TransitionListener {
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }
}
