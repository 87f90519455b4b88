package compat;

import static org.junit.Assert.*;

import java.lang.reflect.InvocationTargetException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import compat.base.ThrowableSuppressorBase;
import compat.legacy.LegacyThrowableSuppressor;

/** Under Robolectric, where android.os.Build is the SDK's (plain JUnit would break Build for later tests). */
@RunWith(RobolectricTestRunner.class)
public class ThrowableSuppressorTest {
    @Test
    public void platformAndBasePathsAttachTheSuppressed() throws Exception {
        // The SDK level seen here is 35, so ThrowableSuppressor takes its platform path.
        assertEquals(Integer.valueOf(35), ThrowableSuppressor.AndroidVersion.sdkInt); // platform path
        // All three implementations must attach the suppressed exception the same way.
        for (ThrowableSuppressorBase s : new ThrowableSuppressorBase[]{
                new ThrowableSuppressor(), new LegacyThrowableSuppressor(), new ThrowableSuppressorBase()}) {
            Exception t = new Exception("main"), suppressed = new Exception("closing");
            s.addSuppressed(t, suppressed);
            assertArrayEquals(new Throwable[]{suppressed}, t.getSuppressed());
        }
        // The base path calls by reflection: the platform's refusal comes back wrapped.
        Exception t = new Exception();
        try {
            // A throwable suppressing itself is refused with IllegalArgumentException.
            new ThrowableSuppressorBase().addSuppressed(t, t);
            fail();
        } catch (InvocationTargetException e) {
            assertTrue(e.getCause() instanceof IllegalArgumentException);
        }
    }
}
