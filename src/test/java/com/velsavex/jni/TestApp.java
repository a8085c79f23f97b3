/*
 * Drives MainActivity through Robolectric and gives tests reflective access to private fields.
 * create() first resets JNIHelper's flags, views and counters, then builds the activity through
 * create, start and resume. idle() then runs the tasks posted to the main looper, and start() does
 * both in that order. get, set, logs and find are the read helpers the tests use to inspect the
 * result.
 */
package com.velsavex.jni;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

// Boots the app as Android does (MyApplication, then MainActivity) and reads what the tests look at.
public class TestApp {
    /**
     * Holds the controller from the latest create(); each call replaces it.
     */
    public static ActivityController<MainActivity> controller;

    // JNIHelper keeps its state in statics, which outlive one test: set them back as a new process has them.
    public static MainActivity start() {
        MainActivity activity = create();
        idle();
        return activity;
    }

    // Up to the activity's resume, before the ad SDK's start-up answer.
    public static MainActivity create() {
        for (String name : new String[]{"realNameAuthIsShow", "isLocaldata", "appwai", "is_splash_market"})
            set(JNIHelper.class, null, name, false);
        for (String name : new String[]{"goodContainer", "goodView", "portraiDialogEdit", "landscapeDialogEdit", "dialogWait"})
            set(JNIHelper.class, null, name, null);
        for (String name : new String[]{"interstitialRequestConut", "interstitialRequestConutNew", "intersitialAdClickCount",
                "intersitialAdCloseCount", "serverIntersitialAdClickCount", "serverIntersitialAdCloseCount", "serverIntersitialAdShowInterval"})
            set(JNIHelper.class, null, name, 0);
        set(JNIHelper.class, null, "isInitdata", true);
        set(JNIHelper.class, null, "lastClickTime", 0L);
        // Tasks posted during these lifecycle steps, such as the ad SDK's start-up answer, stay
        // queued until idle() runs.
        controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        return controller.get();
    }

    public static void idle() {
        // Runs every task due now, including tasks that those tasks post, so an answer that posts
        // a load is finished in one call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Object get(Class<?> type, Object target, String name) {
        try {
            // getDeclaredField looks only at the named class, not its superclasses; a null target
            // reads a static field.
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field becomes a test failure rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    public static void set(Class<?> type, Object target, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            // The value is unboxed and may be widened to the field's type; a type that can't
            // convert throws IllegalArgumentException, which is not caught here.
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // Messages logged under a tag since the app started.
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            messages.add(item.msg);
        return messages;
    }

    public static <T extends View> T find(View view, Class<T> type) {
        // Checks the view itself before its children, depth first, so the first match in tree
        // order wins; it returns null when nothing matches.
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
