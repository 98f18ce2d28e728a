/*
 * Exercises the sign-in paths from the outside. Each test opens screens through AppNavigator
 * intents or event search, types into fields by id, and presses buttons or clickable spans. It
 * reads the outcome from toasts, dialogs, started intents or result codes. EventBackend runs once
 * for the class, and closeAll after every test ends the screens that test launched. Screens
 * launched through ProgramHost do not pass results to each other, so a result is delivered by hand
 * with receiveResult. Every wait goes through ProgramHost's polling, so slow background work is
 * tolerated up to each timeout.
 */
package com.ixroro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.textfield.TextInputLayout;
import com.ixroro.ProgramHost;
import com.ixroro.R;
import com.ixroro.manager.AppNavigator;
import com.ixroro.models.auth.AuthenticationResult;
import com.ixroro.ui.event.auth.EventAuthPasswallActivity;
import com.ixroro.ui.event.login.EventAuthActivity;
import com.ixroro.ui.home.HomeActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Choosing an event, event sign-in and passwall, account sign-in, reset password, registration form. */
@RunWith(RobolectricTestRunner.class)
public class EventChoiceAndSignInJobsTest {
    private static final AppNavigator NAV = new AppNavigator();
    /**
     * The password given to every account newAccount creates, and retyped whenever those accounts
     * sign in.
     */
    private static final String PASSWORD = "pw-123456";

    @BeforeClass
    public static void backend() {
        ProgramHost.startBackend();
    }

    @After
    public void close() {
        ProgramHost.closeAll();
    }

    @Test
    public void searchOpensPublicLoginAndPasswallEvents() {
        // Three queries cover three kinds of event. The open event leads straight to Home, the
        // login-only one to EventAuthActivity, and the passwall one to EventAuthPasswallActivity.
        assertTrue(openFromSearch("Demo Conf", "Demo Conference") instanceof HomeActivity);
        assertTrue(openFromSearch("Members", "Members Summit") instanceof EventAuthActivity);
        assertTrue(openFromSearch("Partner", "Partner Day") instanceof EventAuthPasswallActivity);
    }

    @Test
    public void loginOnlyEventRefusesWrongPasswordThenSignsInThroughItsForm() throws Exception {
        // A new account on each run, so no earlier run's e-mail address is reused.
        String email = newAccount();
        Activity auth = openFromSearch("Members", "Members Summit");
        type(auth, R.id.input_email, email);
        type(auth, R.id.input_password, "wrong");
        click(auth, R.id.button_invite_sign_in);
        // The wrong password must produce exactly this toast before the right one is tried.
        // Waiting for the toast also lets the failed request finish first.
        ProgramHost.waitUntil(() -> "Please check email and password and try again.".equals(ShadowToast.getTextOfLatestToast()));
        type(auth, R.id.input_password, PASSWORD);
        click(auth, R.id.button_invite_sign_in);
        // The successful sign-in starts the registration form. Its intent is kept because
        // receiveResult later looks up the request by this intent.
        Intent formIntent = ProgramHost.startedWithin(20_000);
        Activity form = ProgramHost.launch(formIntent);
        // Filling in only the required Full name row is expected to be enough for the form to save
        // and finish.
        field(form, "Full name*").setText("New Member");
        click(form, R.id.button_save);
        ProgramHost.waitUntil(form::isFinishing);
        // The form's own result code is passed back to the sign-in screen by hand, which is then
        // expected to start Home.
        shadowOf(auth).receiveResult(formIntent, shadowOf(form).getResultCode(), null);
        assertTrue(ProgramHost.next() instanceof HomeActivity);
    }

    @Test
    public void loginOnlyEventOffersPasswordResetAndOrganizerContact() {
        Activity auth = openFromSearch("Members", "Members Summit");
        type(auth, R.id.input_email, "alex@example.com");
        // The reset link is a clickable span, not a view, so it is pressed through clickSpan. The
        // e-mail typed above must travel in the Email extra.
        clickSpan(auth, R.id.text_invite_only_reset, 0);
        Intent reset = ProgramHost.startedWithin(5_000);
        assertEquals("alex@example.com", reset.getStringExtra("Email"));
        assertTrue(reset.getStringExtra("BaseUrl").contains("login."));
        // The organizer contact link is span 0 of the subtitle text, and the page it opens has an
        // extra:url ending in /contact.
        clickSpan(auth, R.id.text_subtitle_invite_only, 0);
        assertTrue(ProgramHost.startedWithin(5_000).getStringExtra("extra:url").endsWith("/contact"));
    }

    @Test
    public void passwallRefusesWrongCodeAndOpensOnTheRightOne() {
        Activity wall = openFromSearch("Partner", "Partner Day");
        type(wall, R.id.input_passwall, "not-the-code");
        click(wall, R.id.button_passwall_sign_in);
        // Any toast counts as the refusal here. startedWithin(0) then makes one looper pass and
        // checks that the wrong code started no screen.
        ProgramHost.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(ProgramHost.startedWithin(0));
        type(wall, R.id.input_passwall, "open-sesame");
        click(wall, R.id.button_passwall_sign_in);
        assertTrue(ProgramHost.next() instanceof HomeActivity);
    }

    @Test
    public void accountSignInWithForgotPasswordTermsPrivacyAndSupport() {
        Activity auth = openAuth();
        // Support is a plain button, while Terms of Service and Privacy Policy are spans 0 and 1
        // of one text view. Each opens a page whose extra:title names it.
        click(auth, R.id.button_support_link);
        assertEquals("Support", ProgramHost.startedWithin(0).getStringExtra("extra:title"));
        clickSpan(auth, R.id.button_terms_of_service, 0);
        assertEquals("Terms of Service", ProgramHost.startedWithin(0).getStringExtra("extra:title"));
        clickSpan(auth, R.id.button_terms_of_service, 1);
        assertEquals("Privacy Policy", ProgramHost.startedWithin(0).getStringExtra("extra:title"));
        // The sign-in form is opened first, and the e-mail typed into it is carried to the
        // forgot-password screen in the Email extra.
        click(auth, R.id.button_sign_in);
        type(auth, R.id.input_sign_in_email, "alex@example.com");
        click(auth, R.id.button_forgot_password);
        assertEquals("alex@example.com", ProgramHost.startedWithin(0).getStringExtra("Email"));
        // This address and password are expected to be accepted by the backend, so sign-in
        // completes.
        type(auth, R.id.input_sign_in_password, "demo-password");
        click(auth, R.id.button_sign_in_action);
        assertCompleted(auth);
    }

    @Test
    public void signUpRefusesAnExistingEmailAndTakesANewOne() {
        Activity auth = openAuth();
        click(auth, R.id.button_sign_up);
        type(auth, R.id.input_sign_up_name, "New Person");
        type(auth, R.id.input_sign_up_email, "alex@example.com");
        type(auth, R.id.input_sign_up_password, PASSWORD);
        click(auth, R.id.button_sign_up_action);
        // A registered e-mail must be refused with a dialog. The dialog is dismissed before the
        // retry so that dialogText stops reading its message.
        ProgramHost.waitUntil(() -> dialogText().contains("You already have an account"));
        ShadowDialog.getLatestDialog().dismiss();
        // System.nanoTime makes the address new on every run, so the second attempt registers.
        type(auth, R.id.input_sign_up_email, "new" + System.nanoTime() + "@example.com");
        click(auth, R.id.button_sign_up_action);
        assertCompleted(auth);
    }

    @Test
    public void googleSignInHandsItsIdTokenToTheBackend() throws Exception {
        Activity auth = openAuth();
        click(auth, R.id.button_sign_in);
        // Robolectric has no Play services, so the button is hidden; it is pressed all the same.
        click(auth, R.id.button_google_sign_in);
        // The Google button starts a request for a result. The request intent is taken so that the
        // reply below can be matched to it.
        Intent request = shadowOf(auth).getNextStartedActivityForResult().intent;
        String email = "g" + System.nanoTime() + "@example.com";
        // The ID token has three dot-separated parts like a JWT, with the e-mail in the
        // base64url-encoded middle part without padding. The outer parts are fixed text.
        String payload = Base64.getUrlEncoder().withoutPadding().encodeToString(("{\"email\":\"" + email + "\"}").getBytes(StandardCharsets.UTF_8));
        // The account passed back comes from this JSON, whose tokenId and email both name the new
        // address.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"tokenId\":\"e30." + payload + ".sig\",\"email\":\"" + email
                + "\",\"expirationTime\":\"9999999999\",\"obfuscatedIdentifier\":\"g\",\"grantedScopes\":[]}");
        // The reply is delivered to that request as RESULT_OK, with the account in the
        // googleSignInAccount extra.
        shadowOf(auth).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        assertCompleted(auth);
    }

    @Test
    public void resetPasswordRefusesBlankThenSendsTheEmail() {
        // Both strings are empty, so the screen opens with a blank e-mail and an immediate submit
        // must set an error on the e-mail container.
        Activity reset = ProgramHost.launch(NAV.toForgotPasswordIntent(app(), "", ""));
        click(reset, R.id.button_submit);
        assertTrue(((TextInputLayout) reset.findViewById(R.id.email_container)).getError().length() > 0);
        type(reset, R.id.input_email, "alex@example.com");
        click(reset, R.id.button_submit);
        ProgramHost.waitUntil(() -> dialogText().startsWith("Password reset email sent"));
        // button1 is the dialog's positive button, and pressing it is what finishes the reset
        // screen.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ProgramHost.waitUntil(reset::isFinishing);
    }

    @Test
    public void registrationFormRefusesEmptyRequiredFieldAndCanBeCancelledOrSkipped() throws Exception {
        String email = newAccount();
        Activity auth = openFromSearch("Members", "Members Summit");
        type(auth, R.id.input_email, email);
        type(auth, R.id.input_password, PASSWORD);
        click(auth, R.id.button_invite_sign_in);
        Intent formIntent = ProgramHost.startedWithin(20_000);
        Activity form = ProgramHost.launch(formIntent);
        // When the form is opened from event sign-in, the skip button is hidden.
        assertFalse(form.findViewById(R.id.button_skip).isShown());
        field(form, "Phone").setText("555-0100");
        click(form, R.id.button_save);
        // With Full name left empty, saving puts this error on that row and keeps the form open.
        assertEquals("This field is required", row(form, "Full name*").getError().toString());
        assertFalse(form.isFinishing());
        // Back on the form sets REGISTRATION_CANCELED as the result. Results are compared by
        // ordinal because the screen's result code is the enum's ordinal.
        form.onBackPressed();
        assertEquals(AuthenticationResult.REGISTRATION_CANCELED.ordinal(), shadowOf(form).getResultCode());
        // As AuthenticationActivity opens it: skipping is offered even on a mandatory form.
        Activity skippable = ProgramHost.launch(NAV.toRegistrationFormIntent(app(), true));
        ProgramHost.waitUntil(() -> skippable.findViewById(R.id.button_skip).isShown());
        click(skippable, R.id.button_skip);
        assertEquals(AuthenticationResult.REGISTRATION_SKIPPED.ordinal(), shadowOf(skippable).getResultCode());
        // A platform RESULT_OK is no registration outcome: the screen ignores it.
        shadowOf(auth).receiveResult(formIntent, Activity.RESULT_OK, null);
        // The cancel result of the first form is then delivered too. After both results, no screen
        // may start within 500 ms, so neither RESULT_OK nor a cancel leads on to Home.
        shadowOf(auth).receiveResult(formIntent, shadowOf(form).getResultCode(), null);
        assertNull(ProgramHost.startedWithin(500));
    }

    // ---------------------------------------------------------------------------------------- helpers

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Searches events on the search screen and opens the one titled [title]; returns the screen it leads to. */
    private static Activity openFromSearch(String query, String title) {
        // Only the query is typed; results arrive in the background, so the matching row is waited
        // for rather than read at once.
        Activity search = ProgramHost.launch(NAV.toEventSearchIntent(app()));
        type(search, R.id.search_input, query);
        View[] row = new View[1];
        // child lays the list out on every poll, so rows that arrive later are bound before they
        // are searched.
        ProgramHost.waitUntil(() -> (row[0] = child(search.findViewById(R.id.list_events), R.id.text_name, title)) != null);
        row[0].performClick();
        // The row's click starts the event's first screen, which next waits for and launches.
        return ProgramHost.next();
    }

    /** The account sign-in screen as the program opens it over Home, after the start. */
    private static Activity openAuth() {
        ProgramHost.startProgram();
        // The sign-in intent is built from the Home screen that next launched, so sign-in opens
        // over Home as the comment above describes.
        Activity auth = ProgramHost.launch(NAV.toAuthenticationIntent(ProgramHost.next(), true));
        // Waiting for the sign-in button keeps later clicks from landing before the screen has
        // shown it.
        ProgramHost.waitUntil(() -> auth.findViewById(R.id.button_sign_in).isShown());
        return auth;
    }

    private static void assertCompleted(Activity auth) {
        // Success means the screen finishes with AUTHENTICATION_COMPLETE's ordinal as its result
        // code. Any other outcome either fails the equality check or times out after 20 seconds.
        ProgramHost.waitUntil(auth::isFinishing);
        assertEquals(AuthenticationResult.AUTHENTICATION_COMPLETE.ordinal(), shadowOf(auth).getResultCode());
    }

    /** A new account on the backend stand-in, with [PASSWORD]. */
    private static String newAccount() throws Exception {
        // nanoTime gives a new address on each call, so repeated runs against the same backend do
        // not collide.
        String email = "u" + System.nanoTime() + "@example.com";
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("app.base.url") + "api/v2.0/user/add").openConnection();
        http.setDoOutput(true);
        // setDoOutput makes this a POST carrying the form fields full_name, password and email.
        // Any status other than 200 fails the test.
        http.getOutputStream().write(("full_name=New+Member&password=" + PASSWORD + "&email=" + email).getBytes(StandardCharsets.UTF_8));
        assertEquals(200, http.getResponseCode());
        return email;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks a view, after the 250 ms in which the screen drops repeated clicks. */
    private static void click(Activity activity, int id) {
        ProgramHost.runUntil(() -> false, 300);
        activity.findViewById(id).performClick();
        // The zero-length run gives work posted by the click one looper pass before the test goes
        // on.
        ProgramHost.runUntil(() -> false, 0);
    }

    private static void clickSpan(Activity activity, int id, int index) {
        TextView text = activity.findViewById(id);
        Spanned spanned = (Spanned) text.getText();
        // index selects among the ClickableSpans in the order getSpans returns them. onClick is
        // called directly, with no touch event.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[index].onClick(text);
        ProgramHost.runUntil(() -> false, 0);
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog is showing or it has no message view. Callers'
        // contains and startsWith checks then stay false and their waits keep polling.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** The registration form's field row with the hint [hint], once the form has loaded. */
    private static TextInputLayout row(Activity form, String hint) {
        View[] found = new View[1];
        // The form's rows load in the background, so the row is searched for, with layout, until
        // it appears or 20 seconds pass.
        ProgramHost.waitUntil(() -> (found[0] = child(form.findViewById(R.id.list_registration_form), R.id.container_registration_field, hint)) != null);
        return (TextInputLayout) found[0];
    }

    private static EditText field(Activity form, String hint) {
        // The editable text inside that row, which is the view the tests type into.
        return row(form, hint).findViewById(R.id.input_registration_field);
    }

    /** Lays the list out and gives the row whose view [id] reads (or hints) [text]. */
    private static View child(RecyclerView list, int id, String text) {
        // The list is measured and laid out at a fixed 1080 by 1920 pixels, so the RecyclerView
        // creates and binds rows even when the window has not laid it out. Only rows that fit in
        // that area are searched.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            // A TextInputLayout is matched by its hint and any other TextView by its text. A row
            // without the view gives null and is passed over.
            CharSequence shown = view instanceof TextInputLayout ? ((TextInputLayout) view).getHint() : view instanceof TextView ? ((TextView) view).getText() : null;
            if (shown != null && text.contentEquals(shown)) return list.getChildAt(i);
        }
        return null;
    }
}
