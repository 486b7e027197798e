/*
 * Drives the login screen under Robolectric against the card server from Stage.server(). Each test
 * checks what a login attempt leaves behind: the screen it opens, the errors on its fields, its
 * toast, or that no activity was started. open() builds a fresh ActivityLogin and stores it in the
 * login field, which type() and error() then read, so open() must run before either helper. The
 * version test follows the update offer the screen shows on start, through the download, to the
 * installer intent, and then reads the file back through the FileProvider.
 */
package com.fennevik.purchase.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.fennevik.purchase.R;
import com.fennevik.purchase.Stage;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import cardserver.CardServer;

/** Jobs 2 and 3: logging in, and the version check with its update on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * The shadow of this application records started activities, so getNextStartedActivity()
     * returning null shows that no screen was opened.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private CardServer server;
    private ActivityLogin login;

    @Before
    public void setUp() throws Exception {
        // Each test gets the server from Stage; its log() lists the requests made so far and is
        // compared before and after an action.
        server = Stage.server();
    }

    private ActivityLogin open() {
        // setup() runs the activity through create, start and resume, so its views and any request
        // it makes on start are in place before a test touches them.
        login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        return login;
    }

    /**
     * Fills both fields and clicks login; the click starts the screen's validation or request, so
     * results are read afterwards, with a wait wherever a server answer is involved.
     */
    private void type(String user, String password) {
        ((EditText) login.findViewById(R.id.alEdtUserName1)).setText(user);
        ((EditText) login.findViewById(R.id.alEdtPassword)).setText(password);
        login.findViewById(R.id.alBtnLogin).performClick();
    }

    /**
     * Reads the error of the TextInputLayout with that id, or null when none is set; these layout
     * ids differ from the EditText ids used in type().
     */
    private CharSequence error(int layout) {
        return ((TextInputLayout) login.findViewById(layout)).getError();
    }

    @Test
    public void rightPasswordOpensHomeWithTheShopsName() throws Exception {
        // Stage.login runs the whole login and returns Home, whose header shows the shop's name
        // and number on two lines joined by the platform line separator.
        ActivityListCardBrands home = Stage.login("kiosk", "kiosk123");
        assertEquals("Kiosk am Markt" + System.lineSeparator() + "K1001", ((TextView) home.findViewById(R.id.username1)).getText().toString());
        // The password key of the preferences file reads back empty after a successful login.
        assertEquals("", app.getSharedPreferences("sofortpins_prefs.xml", 0).getString("password", ""));
    }

    @Test
    public void userDetailsThatCannotBeReadStartNoSession() throws Exception {
        // The failing answer for get-user-details is held in an AutoCloseable, so the try block
        // bounds the part of the test it is meant for.
        try (AutoCloseable details = Stage.answer("get-user-details", CardServer.fail("No details"))) {
            open();
            ((CompoundButton) login.findViewById(R.id.cbTerms)).setChecked(true);
            type("kiosk", "kiosk123");
            // The details call answers asynchronously, so the test polls until the generic
            // "unable" toast is the latest one.
            Stage.waitUntil(() -> login.getString(R.string.msg_common_unable).equals(ShadowToast.getTextOfLatestToast()));
        }
        // With the details missing, no activity was started, so the login did not go on to Home.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void termsBoxEnablesTheButtonAndEmptyFieldsShowTheirErrors() {
        open();
        View button = login.findViewById(R.id.alBtnLogin);
        // The login button stays disabled until the terms box is checked.
        assertFalse(button.isEnabled());
        ((CompoundButton) login.findViewById(R.id.cbTerms)).setChecked(true);
        assertTrue(button.isEnabled());

        // Three cases in turn: both empty marks both fields; an empty name with a password marks
        // only the name; a name without a password marks only the password, which also shows that
        // an error is cleared once its field is filled.
        type("", "");
        assertEquals(login.getString(R.string.login_edt_error_username), error(R.id.alEdtUserName));
        assertEquals(login.getString(R.string.login_edt_error_password), error(R.id.alEdtPassword1));
        type("", "x");
        assertEquals(login.getString(R.string.login_edt_error_username), error(R.id.alEdtUserName));
        assertNull(error(R.id.alEdtPassword1));
        type("kiosk", "");
        assertNull(error(R.id.alEdtUserName));
        assertEquals(login.getString(R.string.login_edt_error_password), error(R.id.alEdtPassword1));
        // None of the refused attempts started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndTheDownloadButton() {
        open();
        ((CompoundButton) login.findViewById(R.id.cbTerms)).setChecked(true);
        type("kiosk", "wrong");
        // The password error comes from the server's answer, so the test waits for it before
        // reading its text.
        Stage.waitUntil(() -> error(R.id.alEdtPassword1) != null);
        assertEquals("Invalid username or password", error(R.id.alEdtPassword1).toString());
        // the server's version is newer than the app's, so the login answer offers the download
        assertEquals(View.VISIBLE, login.findViewById(R.id.alBtnDownload).getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void versionCheckBeforeLoginOffersTheUpdateWhichDownloadsAndOpensTheInstaller() throws Exception {
        // Log size before opening, so the sublist below holds only requests made from the screen's
        // start onward.
        int calls = server.log().size();
        open();
        // The version check answers asynchronously; the wait ends once an AlertDialog is the
        // latest dialog and is showing.
        Stage.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.log().subList(calls, server.log().size()).contains("GET api/check_version 200"));
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Version 1.6 is available", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());

        // Accepting the offer downloads the file and then starts the installer; the one-element
        // array lets the polling lambda store the intent it found.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] started = new Intent[1];
        Stage.waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        assertEquals("application/vnd.android.package-archive", started[0].getType());
        // handed over through the app's FileProvider, readable by the installer it grants
        Uri apk = started[0].getData();
        assertEquals("content://com.fennevik.purchase.fileprovider/update_external/update.apk", apk.toString());
        assertTrue((started[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Creating the provider with the info resolved from the URI's authority attaches it, so
        // that the content resolver below can open the URI.
        Robolectric.buildContentProvider(FileProvider.class).create(app.getPackageManager().resolveContentProvider(apk.getAuthority(), 0));
        try (InputStream in = app.getContentResolver().openInputStream(apk)) {
            // The bytes read through the provider must equal the server's file, showing the whole
            // download was stored.
            assertArrayEquals(Files.readAllBytes(new File("stubs/cardserver/app.apk").toPath()), in.readAllBytes());
        }
    }
}
