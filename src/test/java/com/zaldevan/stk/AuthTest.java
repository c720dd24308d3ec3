package com.zaldevan.stk;

import static com.zaldevan.stk.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zaldevan.stk.Activity.DateActivity;
import com.zaldevan.stk.Activity.GraphDateActivity;
import com.zaldevan.stk.Activity.Main2Activity;
import com.zaldevan.stk.Activity.QRActivity;
import com.zaldevan.stk.Activity.Registration;
import com.zaldevan.stk.Activity.SplashActivity;
import com.zaldevan.stk.Activity.VerifyActivity;
import com.zaldevan.stk.Utility.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Launch, sign-up, OTP, and home with logout. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {
    private static final int NEW_CLEARED_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    /** Starts the app from its launcher and returns the screen that the splash opens. */
    private Intent launch() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        return shadowOf(app).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void launchOpensRegistrationWithoutSessionAndHomeWithOne() throws Exception {
        assertOpens(Registration.class, launch());
        new SessionManager(app).createLoginSession("C100");
        assertOpens(Main2Activity.class, launch());
    }

    private Registration signUp(String key, String mobile) {
        Registration screen = Robolectric.buildActivity(Registration.class).setup().get();
        ((EditText) screen.findViewById(R.id.etcustKey)).setText(key);
        ((EditText) screen.findViewById(R.id.edtMobileNumber)).setText(mobile);
        screen.findViewById(R.id.btnsendotp).performClick();
        return screen;
    }

    @Test
    public void signUpWithAKnownKeyOpensVerifyWithTheAnswer() throws Exception {
        Registration screen = signUp("STK-DEMO-KEY", "6876543210");
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent verify = shadowOf(screen).getNextStartedActivity();
        assertOpens(VerifyActivity.class, verify);
        assertEquals("C100", verify.getStringExtra("Code"));
        assertTrue(verify.getStringExtra("otp").matches("\\d{4}"));
    }

    @Test
    public void signUpWithAnUnknownKeyStaysOnTheScreen() throws Exception {
        Registration screen = signUp("NO-SUCH-KEY", "9876543210");
        View progress = screen.findViewById(R.id.progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Registration Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void signUpRefusesBadInputWithTheCodesMessagesAndSendsNothing() {
        assertRefused("STK-DEMO-KEY", "", R.id.edtMobileNumber, "Enter  mobile number");
        assertRefused("STK-DEMO-KEY", "5876543210", R.id.edtMobileNumber, "Enter a valid mobile number");
        assertRefused("STK-DEMO-KEY", "98765", R.id.edtMobileNumber, "Enter a valid mobile number");
        assertRefused("", "9876543210", R.id.etcustKey, "Enter Customer Key");
    }

    private void assertRefused(String key, String mobile, int field, String error) {
        Registration screen = signUp(key, mobile);
        assertEquals(error, String.valueOf(((EditText) screen.findViewById(field)).getError()));
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
    }

    private VerifyActivity verify(String typed) {
        Intent intent = new Intent(app, VerifyActivity.class).putExtra("otp", "4321").putExtra("Code", "C100");
        VerifyActivity screen = Robolectric.buildActivity(VerifyActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.edtotp)).setText(typed);
        screen.findViewById(R.id.btnverify).performClick();
        return screen;
    }

    @Test
    public void rightOtpSignsInAndOpensHomeInACleanTask() {
        VerifyActivity screen = verify("4321");
        assertEquals("C100", new SessionManager(app).getUserId().get("user_id"));
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertOpens(Main2Activity.class, home);
        assertEquals(NEW_CLEARED_TASK, home.getFlags() & NEW_CLEARED_TASK);
    }

    @Test
    public void wrongOrEmptyOtpSignsNobodyIn() {
        EditText field = verify("1111").findViewById(R.id.edtotp);
        assertEquals("Enter Correct OTP", ShadowToast.getTextOfLatestToast());
        assertNull(field.getError());
        field = verify("").findViewById(R.id.edtotp);
        assertEquals("Enter Correct OTP", String.valueOf(field.getError()));
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(new SessionManager(app).getUserId().get("user_id"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void homeTilesOpenTheirScreensAndLogoutEndsTheSession() throws Exception {
        new SessionManager(app).createLoginSession("C100");
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        home.findViewById(R.id.RvQrCode).performClick();
        assertOpens(QRActivity.class, shadowOf(home).getNextStartedActivity());
        home.findViewById(R.id.LlTraining).performClick();
        assertOpens(DateActivity.class, shadowOf(home).getNextStartedActivity());
        home.findViewById(R.id.LLGraph).performClick();
        assertOpens(GraphDateActivity.class, shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.imLogout).performClick();
        Intent registration = shadowOf(home).getNextStartedActivity();
        assertOpens(Registration.class, registration);
        assertEquals(NEW_CLEARED_TASK, registration.getFlags() & NEW_CLEARED_TASK);
        assertNull(new SessionManager(app).getUserId().get("user_id"));
        assertOpens(Registration.class, launch());
    }
}
