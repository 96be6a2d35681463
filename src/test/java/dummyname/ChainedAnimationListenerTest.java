/*
 * Tests ChainedAnimationListener's hardware layer handling. The listener puts a hardware layer on
 * a view while an alpha-changing animation runs and removes it at the end, but only when the view
 * has overlapping rendering and no layer of its own. It also tests the deferred runnables that
 * execute or pop a StateManager's fragment transactions. The main looper is idled before each
 * layer is read so posted work has run.
 */
package dummyname;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChainedAnimationListenerTest {

    private Activity activity;
    private View view;

    @Before
    public void attachView() {
        // Each test starts with a plain attached view, which overlaps its rendering by default.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new View(activity);
        activity.setContentView(view);
    }

    @Test
    public void hardwareLayerIsOnWhileAFadeRunsAndOffAtItsEnd() {
        Animation fade = new AlphaAnimation(0f, 1f);
        ChainedAnimationListener listener = new ChainedAnimationListener(view, fade);
        listener.onAnimationStart(fade);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.LAYER_TYPE_HARDWARE, view.getLayerType());
        listener.onAnimationEnd(fade);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.LAYER_TYPE_NONE, view.getLayerType());
    }

    @Test
    public void onlyAnAlphaChangeOnALayerlessOverlappingViewGetsTheLayer() {
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(new TranslateAnimation(0f, 10f, 0f, 0f));
        // A translate-only set changes no alpha and so gets no layer.
        assertEquals(View.LAYER_TYPE_NONE, layerWhileRunning(set));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        // Adding an alpha animation to the same set makes it qualify.
        assertEquals(View.LAYER_TYPE_HARDWARE, layerWhileRunning(set));

        // A view that reports no overlapping rendering gets no layer even for a fade.
        view = new View(activity) {
            @Override
            public boolean hasOverlappingRendering() {
                return false;
            }
        };
        activity.setContentView(view);
        assertEquals(View.LAYER_TYPE_NONE, layerWhileRunning(new AlphaAnimation(0f, 1f)));

        // A layer the view already has is left as it is, also at the end.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        Animation fade = new AlphaAnimation(0f, 1f);
        ChainedAnimationListener listener = new ChainedAnimationListener(view, fade);
        listener.onAnimationStart(fade);
        listener.onAnimationEnd(fade);
        shadowOf(Looper.getMainLooper()).idle();
        // The view's software layer survives both the start and the end of the fade.
        assertEquals(View.LAYER_TYPE_SOFTWARE, view.getLayerType());
    }

    @Test
    public void deferredCallsRunAndPopTheFragmentManagersTransactions() {
        StateManager state = new StateManager();
        // StateManager is given a real support FragmentManager from a live activity.
        state.fragmentManager = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        state.fragmentManager.beginTransaction().add(new Fragment(), "first").commit();
        // commit only schedules the transaction, so the fragment is not there yet.
        assertEquals(null, state.fragmentManager.findFragmentByTag("first"));
        // ActionRunnable runs the pending transactions at once.
        new ActionRunnable(state).run();
        assertEquals(true, state.fragmentManager.findFragmentByTag("first").isAdded());

        // Adding to the back stack makes commit return the entry id that the pop uses.
        int entry = state.fragmentManager.beginTransaction().add(new Fragment(), "second").addToBackStack(null).commit();
        new ActionRunnable(state).run();
        assertEquals(1, state.fragmentManager.getBackStackEntryCount());
        // The inclusive flag pops the entry with that id as well as any entries above it.
        new DelayedCallTask(state, entry, FragmentManager.POP_BACK_STACK_INCLUSIVE).run();
        assertEquals(0, state.fragmentManager.getBackStackEntryCount());
        assertEquals(null, state.fragmentManager.findFragmentByTag("second"));
    }

    private int layerWhileRunning(Animation animation) {
        // Resetting the layer first keeps one case's layer from leaking into the next.
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        new ChainedAnimationListener(view, animation).onAnimationStart(animation);
        shadowOf(Looper.getMainLooper()).idle();
        return view.getLayerType();
    }
}
