/*
 * Robolectric tests for the page effects. On the effect page a tile stores an effect number and
 * previews it on a small pager by flipping it out and back. Leaving that page applies a chosen
 * effect to the home pager. Other tests check the transforms each effect gives at a quarter turn,
 * and the home pager turning by gesture and by finger drags. Setup registers one launchable app so
 * the app list has a row to tap; tickCount advances in real time, so the tests mix Thread.sleep
 * with idling the looper, and EffectPagerPanel's static pager and tickCount are shared by all
 * panels.
 */
package app.pager;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lw.trendylauncher.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import util.AppSettings;
import util.AppUtils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PagerAnimationTest {
    ActivityController<Launcher> controller;
    Launcher launcher;

    @Before
    public void start() {
        ComponentName app = new ComponentName("org.example.notes", "org.example.notes.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
        controller = Robolectric.buildActivity(Launcher.class).setup();
        launcher = controller.get();
    }

    static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens the effect page as the settings' row does. */
    EffectPagerPanel openEffectPage() {
        EffectPagerPanel panel = new EffectPagerPanel();
        // Opens the panel's view the same way the settings row would, then idles 10 ms for posted
        // work.
        launcher.openPage(panel.createPagerView(), panel);
        idle(10);
        return panel;
    }

    static void waitForTicks(int ticks) throws InterruptedException {
        // Polls for up to 300 × 10 ms, about 3 s, because tickCount advances in real time; on
        // timeout it returns quietly and the later assertions fail instead.
        for (int i = 0; i < 300 && EffectPagerPanel.tickCount < ticks; i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void tileTapStoresAndHighlightsTheEffectAndFlipsThePreviewOutAndBackOnce() throws Exception {
        EffectPagerPanel panel = openEffectPage();
        ScrollablePager pager = EffectPagerPanel.pager;
        // Before any choice the none tile carries the highlight colour.
        assertEquals(Color.parseColor("#FF5722"), panel.noneLabel.getCurrentTextColor());
        ((View) panel.cubeLabel.getParent()).performClick();
        // The cube tile stores effect 8 and moves the highlight, greying the none label.
        assertEquals(8, AppSettings.instance.getPagerAnimationNumber());
        assertEquals(Color.parseColor("#FF5722"), panel.cubeLabel.getCurrentTextColor());
        assertEquals(Color.parseColor("#787878"), panel.noneLabel.getCurrentTextColor());

        // The preview pager takes the chosen effect at once.
        assertEquals(8, pager.transformer.effect);

        // The timer posts a flip out at 200 ms and a flip back at 1200 ms, then stops.
        waitForTicks(2);
        // Runs queued tasks one by one, at most 100, until the flip out has moved the preview to
        // page 1.
        for (int i = 0; i < 100 && pager.getCurrentItem() == 0; i++) {
            shadowOf(getMainLooper()).runOneTask();
        }
        assertEquals(1, pager.getCurrentItem());
        // Another 1.5 s of looper time brings the preview back to page 0, fully unscrolled.
        idle(1500);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, pager.getScrollX());
        // After a further 1.1 s of real time tickCount is still 2, so the timer has stopped.
        Thread.sleep(1100);
        assertEquals(2, EffectPagerPanel.tickCount);
    }

    @Test
    public void backHomeAndTheBackArrowApplyAChosenEffectElseOnlyClose() throws Exception {
        // Home starts with effect 9; leaving without a choice must keep whatever was last applied.
        int applied = 9;
        // Way 0 is back, 1 a home intent, 2 the back arrow; each way first leaves without
        // choosing, then leaves after choosing gate, depth or clock.
        for (int way = 0; way < 3; way++) {
            EffectPagerPanel panel = openEffectPage();
            leave(panel, way);
            assertNull(launcher.pageView);
            assertEquals(applied, launcher.homePager.transformer.effect);

            panel = openEffectPage();
            TextView[] labels = {panel.gateLabel, panel.depthLabel, panel.clockLabel};
            ((View) labels[way].getParent()).performClick();
            leave(panel, way);
            assertNull(launcher.pageView);
            assertNull(launcher.currentPage);
            // Trace: way 0 expects 9 then 2, way 1 keeps 2 then gets 3, way 2 keeps 3 then gets 7.
            applied = new int[] {2, 3, 7}[way];
            assertEquals(applied, launcher.homePager.transformer.effect);
        }
        // Each preview timer stops at its next tick once the shared count reaches two.
        Thread.sleep(2300);
    }

    void leave(EffectPagerPanel panel, int way) {
        if (way == 0) {
            launcher.onBackPressed();
        } else if (way == 1) {
            // Delivers a MAIN HOME intent to the running activity, as pressing home does.
            controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        } else {
            panel.backButton.performClick();
        }
    }

    @Test
    public void eachEffectTurnsThePagesAQuarterOfTheWay() {
        ScrollablePager pager = launcher.homePager;
        float w = pager.getWidth(), h = pager.getHeight();
        View home = pager.pages[0], list = pager.pages[1];
        assertEquals(View.INVISIBLE, list.getVisibility());
        // Per effect, the home page's translationX / w, translationY / h, rotation, scaleX, scaleY,
        // then the app list's scaleX and scaleY. Home is at -0.25, the list at 0.75.
        float[][] expected = {
                {0, 0, 0, 0.875f, 0.875f, 0.625f, 0.625f},
                {0.2119f, 0, 0, 0.9239f, 1, 0.3827f, 1},
                {0, 0, 0, 1, 1, 0.8125f, 0.8125f},
                {0.25f, 0, 0, 0.5f, 0.5f, 0, 0},
                {0.25f, 0, 0, 1, 0.7071f, 1, 0},
                {0.25f, 0, 0, 0.7071f, 1, 0, 1},
                {0.25f + 0.1913f * h / w, 0.0381f, 22.5f, 1, 1, 1, 1},
                {0.0381f, 0, 0, 0.9239f, 1, 0.3827f, 1},
                {0, 0, 0, 1, 1, 1, 1}};
        // Effect 9 leaves both pages untransformed; values such as 0.9239, 0.3827 and 0.7071 are
        // cos and sin of 22.5° and cos 45°, so a tolerance of 0.002 absorbs float rounding.
        for (int effect = 1; effect <= 9; effect++) {
            pager.applyPageTransformer(AppUtils.getPageTransformer(effect));
            // Scrolling is what runs the transformer; scrolling back to 0 at the end of each pass
            // resets the pages before the next effect.
            pager.scrollTo((int) w / 4, 0);
            float[] e = expected[effect - 1];
            float[] got = {home.getTranslationX() / w, home.getTranslationY() / h, home.getRotation(),
                    home.getScaleX(), home.getScaleY(), list.getScaleX(), list.getScaleY()};
            for (int i = 0; i < e.length; i++) {
                assertEquals("effect " + effect + " value " + i, e[i], got[i], 0.002f);
            }
            // The list, invisible at rest, must be shown while it is partly in view.
            assertEquals(View.VISIBLE, list.getVisibility());
            pager.scrollTo(0, 0);
        }
        // After all effects the list ends with no translation and no rotation.
        assertEquals(0, list.getTranslationX() + list.getRotation(), 0f);
    }

    @Test
    public void aGestureTurnsTheLaunchersPagesAndTheListLaunchesAndSwipesTurnThemBack() {
        ScrollablePager pager = launcher.homePager;
        assertSame(launcher.rootLayout, pager.getParent());
        // Gesture 3 turns to the app list; after a second of looper time the pager is a full width
        // along.
        launcher.handleGesture(3);
        idle(1000);
        assertEquals(pager.getWidth(), pager.getScrollX());
        assertEquals(View.INVISIBLE, pager.pages[0].getVisibility());
        assertEquals(View.VISIBLE, pager.pages[1].getVisibility());

        ViewGroup rows = ((app.home.AppListView) ((ViewGroup) pager.pages[1]).getChildAt(0)).list;
        // The row index equals the app's index in homeApps, so the list's rows follow that order.
        int notes = launcher.homeApps.indexOf(launcher.homeApps.stream()
                .filter(a -> a.packageName.equals("org.example.notes")).findFirst().get());
        rows.getChildAt(notes).performClick();
        assertEquals("org.example.notes", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());

        // A finger drag shorter than a quarter page springs back; a longer one turns the page.
        drag(pager, pager.getWidth() / 5);
        // A fifth of the width is under a quarter page, so the pager stays on the list.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(pager.getWidth(), pager.getScrollX());
        // Half the width passes a quarter page, so the pager turns back to home.
        drag(pager, pager.getWidth() / 2);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, pager.getScrollX());
    }

    static void drag(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        // Starts at 20% of the width for a rightward drag and 80% for a leftward one, so the
        // finger stays on the view.
        float x = view.getWidth() * (dx < 0 ? 0.8f : 0.2f), y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four moves 10 ms apart, each a quarter of dx, then the up at 50 ms; a second of idling
        // lets the pager settle.
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 4, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x + dx, y, 0));
        idle(1000);
    }
}
