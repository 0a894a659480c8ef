/*
 * Robolectric tests for several helpers: zoom pan and snap listeners, the coroutine handler
 * dispatcher, the accessibility clickable span, the API availability cache, clock factories, the
 * Chromium telephony cache, proxy change handling and the network registration policies. Each test
 * builds its objects directly, calls their callbacks by hand and then checks fields. Where work is
 * posted, the main looper is idled first.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ProxyInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import accessibility.span.AccessibilityClickableSpan;
import app.availability.ApiAvailabilityCache;
import app.provider.ProvidedDependencyFactory;
import app.provider.ProvidedInstanceFactory;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import handler.dispatch.HandlerDispatcher;
import it.sephiroth.android.library.imagezoom.ZoomableImageView;
import kotlin.coroutines.EmptyCoroutineContext;
import org.chromium.base.ApplicationStatus;
import org.chromium.net.NetworkChangeNotifierAutoDetect;
import org.chromium.net.ProxyChangeListener;
import org.chromium.net.RegistrationPolicyAlwaysRegister;
import org.chromium.net.RegistrationPolicyApplicationStatus;
import zoom.anim.BoundsSnapListener;
import zoom.anim.PanAnimationListener;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SdkHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void zoomListenersPanByFrameDeltaAndSnapBack() {
        ZoomableImageView view = new ZoomableImageView(context);
        view.setDisplayType(it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType.NONE);
        view.setImageBitmap(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
        // Setting a null interpolator makes the animators linear, so the value tracks the
        // fraction: x is -20 at 0.4 and -50 at 1, and y is -8 and -20.
        ValueAnimator x = ValueAnimator.ofFloat(0, -50), y = ValueAnimator.ofFloat(0, -20);
        x.setInterpolator(null);
        y.setInterpolator(null);
        PanAnimationListener pan = new PanAnimationListener(view, x, y);
        float[] m = new float[9];
        for (float f : new float[]{0.4f, 1f}) {
            x.setCurrentFraction(f);
            y.setCurrentFraction(f);
            // Only x is passed in, so the listener reads y through its own reference. The pan
            // moves by the change since the previous frame, -20 then -30 on x, so the totals equal
            // the end values -50 and -20. The expected -150 and -120 therefore imply a translation
            // of -100 on each axis before the first frame.
            pan.onAnimationUpdate(x);
        }
        view.suppMatrix.getValues(m);
        assertEquals(-150f, m[Matrix.MTRANS_X], 0.01f);
        assertEquals(-120f, m[Matrix.MTRANS_Y], 0.01f);
        // Shifting right by 200 moves x from -150 to 50, past the left edge of the 200-wide view.
        // The snap at animation end must bring it back to 0.
        view.suppMatrix.postTranslate(200, 0);
        new BoundsSnapListener(view).onAnimationEnd(x);
        view.suppMatrix.getValues(m);
        assertEquals(0f, m[Matrix.MTRANS_X], 0.01f);
    }

    @Test
    public void handlerDispatcherPostsUnlessImmediateOnItsLooper() {
        HandlerDispatcher dispatcher = new HandlerDispatcher(new Handler(Looper.getMainLooper()), "ui", false);
        HandlerDispatcher immediate = (HandlerDispatcher) dispatcher.getImmediate();
        assertTrue(dispatcher.isDispatchNeeded(EmptyCoroutineContext.INSTANCE));
        assertFalse(immediate.isDispatchNeeded(EmptyCoroutineContext.INSTANCE));
        assertEquals(dispatcher, immediate);
        assertEquals("ui.immediate", immediate.toString());
        boolean[] ran = {false};
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> ran[0] = true);
        assertFalse(ran[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }

    @Test
    public void clickableSpanPerformsItsActionWithSpanId() {
        // onClick accepts a null view. It performs the given action on the wrapped node and passes
        // span id 7 under ACCESSIBILITY_CLICKABLE_SPAN_ID.
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        new AccessibilityClickableSpan(7, AccessibilityNodeInfoCompat.wrap(node), 16908662).onClick(null);
        android.util.Pair<Integer, android.os.Bundle> action = shadowOf(node).getPerformedActionsWithArgs().get(0);
        assertEquals(16908662, (int) action.first);
        assertEquals(7, action.second.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID"));
    }

    @Test
    public void availabilityCacheChecksOnceAndInfersFromHigherVersions() {
        ApiAvailabilityCache cache = new ApiAvailabilityCache(GoogleApiAvailabilityLight.getInstance());
        assertEquals(0, cache.getClientErrorCode(context, client(false, 500)));
        cache.errorCodes.put(300, 0);
        assertEquals(0, cache.getClientErrorCode(context, client(true, 200)));
        assertEquals(0, cache.errorCodes.get(200));
        int missing = cache.getClientErrorCode(context, client(true, 400));
        assertNotEquals(0, missing);
        assertEquals(missing, cache.errorCodes.get(400));
    }

    /**
     * The proxy answers requiresGooglePlayServices with needsGms and every other method with
     * version, so the cache's version query gets that number.
     */
    private static Api.Client client(boolean needsGms, int version) {
        return (Api.Client) Proxy.newProxyInstance(Api.Client.class.getClassLoader(), new Class<?>[]{Api.Client.class},
                (p, method, args) -> method.getName().equals("requiresGooglePlayServices") ? needsGms : version);
    }

    @Test
    public void factoriesGiveNewClocks() {
        assertTrue(ProvidedDependencyFactory.InstanceHolder.INSTANCE.get() instanceof WallTimeClock);
        assertNotSame(ProvidedInstanceFactory.InstanceHolder.INSTANCE.get(), ProvidedInstanceFactory.InstanceHolder.INSTANCE.get());
        assertTrue(ProvidedInstanceFactory.InstanceHolder.INSTANCE.get() instanceof UptimeClock);
    }

    @Test
    public void chromiumTelephonyCacheFollowsServiceState() {
        org.chromium.base.ContextUtils.applicationContext = context;
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(manager).setNetworkCountryIso("de");
        shadowOf(manager).setNetworkOperator("26201");
        shadowOf(manager).setSimOperator("26202");
        org.chromium.net.TelephonyState cache = org.chromium.net.TelephonyState.getInstance();
        assertNull(cache.networkOperator);
        shadowOf(manager).setServiceState(new ServiceState());
        assertEquals("de", cache.networkCountryIso);
        assertEquals("26201", cache.networkOperator);
        assertEquals("26202", cache.simOperator);
    }

    @Test
    public void chromiumProxyChangeAndRegistrationPolicies() {
        ProxyChangeListener listener = new ProxyChangeListener();
        Intent intent = new Intent("android.intent.action.PROXY_CHANGE")
                .putExtra("android.intent.extra.PROXY_INFO", ProxyInfo.buildDirectProxy("proxy.local", 3128));
        new ProxyChangeListener.ProxyReceiver(listener).onReceive(context, intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("proxy.local", listener.current.host);
        assertEquals(3128, listener.current.port);

        NetworkChangeNotifierAutoDetect always = new NetworkChangeNotifierAutoDetect();
        new RegistrationPolicyAlwaysRegister().init(always);
        assertTrue(always.registered);
        NetworkChangeNotifierAutoDetect detector = new NetworkChangeNotifierAutoDetect();
        RegistrationPolicyApplicationStatus policy = new RegistrationPolicyApplicationStatus();
        policy.init(detector);
        assertFalse(detector.registered);
        ApplicationStatus.onStateChange(1);
        assertTrue(detector.registered);
        ApplicationStatus.onStateChange(2);
        assertFalse(detector.registered);
        int count = ApplicationStatus.applicationStateListeners.count;
        policy.destroy();
        policy.destroy();
        assertEquals(count - 1, ApplicationStatus.applicationStateListeners.count);
        assertFalse(ApplicationStatus.applicationStateListeners.observers.contains(policy));
    }
}
