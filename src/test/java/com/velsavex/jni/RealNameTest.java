/*
 * Tests the real-name check. JNIHelper opens a portrait or landscape entry panel, validates the
 * name and id on commit and shows a DialogWait while checking. It then closes the panel or, for a
 * minor, opens an offline dialog whose button exits the game. Also covers the panel's exit
 * confirmation, cancel without a listener, and the review prompt's praise and cancel buttons.
 * Dialogs are found through ShadowDialog, and exits are counted by the ApplovinAd gameExit log
 * line.
 */
package com.velsavex.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.velsavex.Local.LocalTools;
import com.velsavex.R;
import com.velsavex.common.AcrossDialogEdit;
import com.velsavex.common.DialogEdit;
import com.velsavex.common.DialogWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    /**
     * Fixtures the check treats as adult and minor respectively, as the tests below show.
     */
    private static final String ADULT_ID = "110101199003071234";
    private static final String MINOR_ID = "11010120150307123X";

    // Types a name and an id number into the open panel and presses its commit button.
    private static void submit(Dialog panel, String name, String id) {
        ((TextView) panel.findViewById(R.id.dialog_user_name)).setText(name);
        ((TextView) panel.findViewById(R.id.dialog_user_id)).setText(id);
        // Zeroes JNIHelper.lastClickTime before each click, so consecutive submits in one test all
        // reach the commit handler.
        TestApp.set(JNIHelper.class, null, "lastClickTime", 0L);
        panel.findViewById(R.id.dialog_tv_commit).performClick();
    }

    /**
     * Counts gameExit log lines from the ApplovinAd plug-in.
     */
    private static int gameExits() {
        return Collections.frequency(TestApp.logs("ApplovinAd"), "gameExit >>>> 调用退出游戏");
    }

    @Test
    public void adultIdClosesThePanel() {
        TestApp.start();
        JNIHelper.showRealNameAuthPanel("");
        // A second call while the panel is open shows no extra dialog.
        JNIHelper.showRealNameAuthPanel("");
        DialogEdit panel = JNIHelper.portraiDialogEdit;
        assertTrue(panel.isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        submit(panel, "张三", ADULT_ID);
        // Commit shows a DialogWait; idling finishes the check and closes both it and the panel.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogWait && ShadowDialog.getLatestDialog().isShowing());
        TestApp.idle();
        assertFalse(panel.isShowing());
        assertFalse(ShadowDialog.getShownDialogs().get(1).isShowing());
    }

    @Test
    public void wrongEntriesGiveTheirToastsAndNoDateLeavesThePanelOpen() {
        TestApp.start();
        JNIHelper.showRealNameAuthPanel("");
        DialogEdit panel = JNIHelper.portraiDialogEdit;
        // Checks run in order: a name over four characters, an empty name, an empty id, then a
        // short id that fails validation without a wait dialog.
        submit(panel, "一二三四五六七八九", ADULT_ID);
        assertEquals("真实姓名不能超过四个字", ShadowToast.getTextOfLatestToast());
        submit(panel, "", ADULT_ID);
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
        submit(panel, "张三", "");
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());
        submit(panel, "张三", "1101011990");
        assertEquals("校验失败,请重新输入姓名和身份证", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogWait);
        // This id passes the form checks, but the panel stays open after idling.
        submit(panel, "张三", "110101199013451234");
        TestApp.idle();
        assertTrue(panel.isShowing());
    }

    @Test
    public void minorGetsTheOfflineDialogWhoseButtonExits() {
        TestApp.start();
        JNIHelper.showRealNameAuthPanel("");
        DialogEdit panel = JNIHelper.portraiDialogEdit;
        submit(panel, "张三", MINOR_ID);
        TestApp.idle();
        assertFalse(panel.isShowing());
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        // The offline dialog's tv_ok triggers exactly one game exit.
        offline.findViewById(R.id.tv_ok).performClick();
        assertEquals(1, gameExits());

        // The argument "-2" opens a new offline dialog directly, without the panel.
        JNIHelper.showRealNameAuthPanel("-2");
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertTrue(ShadowDialog.getLatestDialog() != offline && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void exitButtonAsksToConfirmThenExitsOrReopens() {
        TestApp.start();
        JNIHelper.showRealNameAuthPanel("");
        DialogEdit panel = JNIHelper.portraiDialogEdit;
        panel.findViewById(R.id.dialog_tv_cancel).performClick();
        assertFalse(panel.isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        // In the confirmation, tv_cancel exits the game, and tv_ok closes it and shows a new
        // portrait panel.
        confirm.findViewById(R.id.tv_cancel).performClick();
        assertEquals(1, gameExits());
        confirm.findViewById(R.id.tv_ok).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(JNIHelper.portraiDialogEdit != panel && JNIHelper.portraiDialogEdit.isShowing());
    }

    @Test
    public void cancelWithoutListenerClosesEitherPanel() {
        MainActivity activity = TestApp.start();
        // setCancel with a null listener still closes either panel type.
        for (Dialog panel : new Dialog[]{new DialogEdit(activity).setCancel("", null), new AcrossDialogEdit(activity).setCancel("", null)}) {
            panel.show();
            panel.findViewById(R.id.dialog_tv_cancel).performClick();
            assertFalse(panel.isShowing());
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeOpensTheAcrossPanel() {
        TestApp.start();
        JNIHelper.showRealNameAuthPanel("");
        AcrossDialogEdit panel = JNIHelper.landscapeDialogEdit;
        assertTrue(panel.isShowing());
        assertNull(JNIHelper.portraiDialogEdit);
        submit(panel, "张三", ADULT_ID);
        TestApp.idle();
        assertFalse(panel.isShowing());
    }

    @Test
    public void reviewPromptPraiseOpensTheMarket() {
        MainActivity activity = TestApp.start();
        JNIHelper.showGoodView("com.example.game");
        // The praise button removes the prompt, logs good_haopin, stores show_praise_click as true
        // and opens the market page.
        activity.findViewById(R.id.haopin_but).performClick();
        assertNull(activity.findViewById(R.id.haopin_but));
        assertTrue(TestApp.logs("MobclickAgent").contains("onEventObject good_haopin {index=1}"));
        assertTrue(LocalTools.getLocalDataBool("show_praise_click"));
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.game", market.getDataString());

        JNIHelper.showGoodView("com.example.game");
        // The cancel button removes the prompt, logs good_quxiao and stores show_praise_click as
        // false.
        activity.findViewById(R.id.quxiao_but).performClick();
        assertNull(activity.findViewById(R.id.quxiao_but));
        assertTrue(TestApp.logs("MobclickAgent").contains("onEventObject good_quxiao {index=1}"));
        assertFalse(LocalTools.getLocalDataBool("show_praise_click"));
    }
}
