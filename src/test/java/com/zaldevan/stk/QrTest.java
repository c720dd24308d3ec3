package com.zaldevan.stk;

import static com.zaldevan.stk.TestSupport.rowView;
import static com.zaldevan.stk.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.zaldevan.stk.Activity.MainActivity;
import com.zaldevan.stk.Activity.QRActivity;
import com.zaldevan.stk.Activity.TrainInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** QR scan, trainee information and the older home screen. */
@RunWith(RobolectricTestRunner.class)
public class QrTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.signIn("C100");
    }

    /** Opens QRActivity and hands it what the scanner, which it starts at once, gives back. */
    private static QRActivity scan(int resultCode, String contents) {
        QRActivity screen = Robolectric.buildActivity(QRActivity.class).setup().get();
        Intent scanner = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        Intent result = contents == null ? null : new Intent().putExtra(Intents.Scan.RESULT, contents);
        shadowOf(screen).receiveResult(scanner, resultCode, result);
        return screen;
    }

    @Test
    public void scannedCardOpensTheTraineeScreen() {
        QRActivity screen = scan(Activity.RESULT_OK, "QR-1001");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TrainInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("QR-1001", next.getStringExtra("QrCode"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void scannedJsonShowsNameAndAddress() {
        QRActivity screen = scan(Activity.RESULT_OK, "{\"name\":\"Asha Patil\",\"address\":\"North Plant\"}");
        assertEquals("Asha Patil", ((TextView) screen.findViewById(R.id.textViewName)).getText().toString());
        assertEquals("North Plant", ((TextView) screen.findViewById(R.id.textViewAddress)).getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void cancelledScanSaysSoAndCloses() {
        QRActivity screen = scan(Activity.RESULT_CANCELED, null);
        assertEquals("QR Not Found", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    private static TrainInfoActivity trainee(String qrCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainInfoActivity.class).putExtra("QrCode", qrCode);
        return Robolectric.buildActivity(TrainInfoActivity.class, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void traineeScreenShowsTheTraineeAndEachTraining() throws Exception {
        TrainInfoActivity screen = trainee("QR-1001");
        waitFor(() -> text(screen, R.id.txtname).length() > 0);
        assertEquals("Asha Patil", text(screen, R.id.txtname));
        assertEquals("Welder", text(screen, R.id.txtDev));
        assertEquals("North Plant", text(screen, R.id.txorg));
        RecyclerView list = screen.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Fire Safety", rowView(list, 0, R.id.txtTrnName).getText().toString());
        assertEquals("01 Dec 2026", rowView(list, 0, R.id.txtDate).getText().toString());
        assertEquals("09:30 AM", rowView(list, 0, R.id.txtTime).getText().toString());
        assertEquals("Pass", rowView(list, 0, R.id.txtTrnStatus).getText().toString());
        TextView failed = rowView(list, 1, R.id.txtTrnStatus);
        assertEquals("Fail", failed.getText().toString());
        assertEquals(0xFFFCCFCD, ((ColorDrawable) failed.getBackground()).getColor());
    }

    @Test
    public void unknownCardOrNoServerShowsThePlaceholder() throws Exception {
        // QR-2001 is a trainee of another customer
        TrainInfoActivity unknown = trainee("QR-2001");
        waitFor(() -> unknown.findViewById(R.id.imDefult).getVisibility() == View.VISIBLE);
        assertNull(((RecyclerView) unknown.findViewById(R.id.recycler)).getAdapter());
        TestSupport.stopBackend();
        TrainInfoActivity offline = trainee("QR-1001");
        waitFor(() -> offline.findViewById(R.id.imDefult).getVisibility() == View.VISIBLE);
    }

    @Test
    public void olderHomeScreenAnimatesItsLogoAndButtonsAndTheButtonsDoNothing() {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).create().get();
        for (int id : new int[] {R.id.ivLogo, R.id.btnscanqr, R.id.btn_dailyTrn, R.id.btnstatus}) {
            assertNotNull(screen.findViewById(id).getAnimation());
            screen.findViewById(id).performClick();
        }
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
