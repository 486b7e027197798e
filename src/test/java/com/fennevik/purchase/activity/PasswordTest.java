/*
 * Tests the change-password screen, reached from the Home menu after logging in as haendler, and
 * checks the password the server holds after each attempt. setUp opens the screen and keeps both
 * the activity and its view binding; tearDown writes the original password back into the server's
 * user row so the next setUp, which logs in with haendler123, still works. submit() fills the
 * three fields and clicks, and the rules test counts change-password log lines to show that checks
 * made on the screen send nothing.
 */
package com.fennevik.purchase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.fennevik.purchase.R;
import com.fennevik.purchase.Stage;
import com.fennevik.purchase.databinding.ActivityChangePasswordBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cardserver.CardServer;

/** Job 15: change password as haendler (other classes log in as kiosk), against the card server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private static final String NEW = "Neu#Pass42";
    private CardServer server;
    private ActivityChangePassword a;
    private ActivityChangePasswordBinding b;

    @Before
    public void setUp() throws Exception {
        server = Stage.server();
        // Clicking the menu item through Home's shadow starts the change screen, which Stage.next
        // then returns.
        shadowOf(Stage.login("haendler", "haendler123")).clickMenuItem(R.id.action_change_password);
        a = Stage.next(ActivityChangePassword.class);
        b = a.acpBinding;
    }

    @After
    public void tearDown() {
        // Runs after every test, including those that changed the password.
        server.row("user", "name", "haendler").put("password", "haendler123");
    }

    private void submit(String old, String pw, String confirm) {
        b.acpEdtOldPassword.setText(old);
        b.acpEdtNewPassword.setText(pw);
        b.acpEdtNewConfPassword.setText(confirm);
        b.acpBtnChangePassword.performClick();
    }

    @Test
    public void newPasswordWorksAtNextLogin() throws Exception {
        assertEquals("haendler", b.acpUsername.getText().toString());
        submit("haendler123", NEW, NEW);
        // The change answers asynchronously; the screen finishing marks its end.
        Stage.waitUntil(a::isFinishing);
        assertEquals("Your password has been changed", ShadowToast.getTextOfLatestToast());
        assertEquals(NEW, server.password("haendler"));
        // A second login with the new password must get through to Home.
        Stage.login("haendler", NEW);
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        submit("haendler999", NEW, NEW);
        Stage.waitUntil(() -> "The old password is not correct".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the screen stays open and the server keeps the old password.
        assertFalse(a.isFinishing());
        assertEquals("haendler123", server.password("haendler"));
    }

    private long changes() {
        // Counts every change-password line in the whole log, earlier tests included, so callers
        // compare two counts rather than expect zero.
        return server.log().stream().filter(l -> l.contains("change-password")).count();
    }

    /** The rules shown as typed and on submit; none of these sends a request. */
    @Test
    public void rulesAreCheckedBeforeSending() {
        long calls = changes();
        // The rule is checked while typing: the first value sets an error on the new-password
        // layout, the second clears it.
        b.acpEdtNewPassword.setText("Aaa#1aaa");
        assertEquals("Password must not cotain 3 consecutive letters", b.textinputlayout2.getError());
        b.acpEdtNewPassword.setText("Aba#1aba");
        assertNull(b.textinputlayout2.getError());

        submit("", "", "");
        assertEquals(a.getString(R.string.msg_change_password_all_fields_should_not_empty), ShadowToast.getTextOfLatestToast());
        // A confirmation that differs from the new password is flagged on the third layout; an
        // all-lowercase value of eight letters then fails the composition rule.
        submit("haendler123", NEW, NEW + "x");
        assertEquals(a.getString(R.string.msg_change_password_old_and_new_password_must_same), b.textinputlayout3.getError());
        submit("haendler123", "abcdefgh", "abcdefgh");
        assertEquals("Password must have atleast 8 characters(1 number,1 uppercase,1 lowercase & 1 special character",
                b.textinputlayout2.getError());
        assertEquals(calls, changes());
    }
}
