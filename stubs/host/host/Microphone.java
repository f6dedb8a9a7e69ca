// Stand-in for the device's microphone (a Robolectric shadow of MediaRecorder): stop() fails before
// a second of sound, as a device's does; else it writes the recorded sound to the output file.
package host;

import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {
    private long started;

    @Implementation
    @Override
    protected void start() {
        super.start();
        started = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        long millis = SystemClock.uptimeMillis() - started;
        if (millis < 1000) throw new RuntimeException("stop failed.");
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            // Writes only zero bytes, 100 per whole second (2500 ms gives 200), with no encoded
            // audio as a device would write.
            out.write(new byte[(int) (millis / 1000) * 100]);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        super.stop();
    }
}
