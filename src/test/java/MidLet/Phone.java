package MidLet;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Runs the MIDlet headless in MicroEmulator, in this class loader, and waits on its screens
public class Phone {

    public static ApplicationMidlet midlet;

    // appId null: no App-ID attribute at all
    public static ApplicationMidlet start(String appId) throws Exception {
        List args = new ArrayList();
        // The MIDlet loads in the test's class loader, so tests read the same statics it writes.
        args.add("--appclassloader");
        args.add("system");
        args.add("MidLet.ApplicationMidlet");
        if (appId != null) {
            // The App-ID reaches the MIDlet through a JAD file given as properties.
            File jad = File.createTempFile("flora", ".jad");
            jad.deleteOnExit();
            FileWriter w = new FileWriter(jad);
            w.write("App-ID: " + appId + "\n");
            w.close();
            args.add("--propertiesjad");
            args.add(jad.getPath());
        }
        Headless.main((String[]) args.toArray(new String[0]));
        // Waits up to 10 s. Once set, midlet is not replaced by a later start.
        for (int i = 0; i < 200 && midlet == null; i++) {
            midlet = (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
            Thread.sleep(50);
        }
        return midlet;
    }

    // The screen on show once it is of the given class, or fails after 20 s
    public static Displayable waitFor(Class screen) throws Exception {
        // 400 tries of 50 ms make 20 s.
        for (int i = 0; i < 400; i++) {
            Displayable d = Display.getDisplay(midlet).getCurrent();
            if (screen.isInstance(d)) {
                return d;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + screen.getName() + " on show but " + Display.getDisplay(midlet).getCurrent());
    }

    // Runs on the display's own thread, one after its paints and keys as on the phone, waits,
    // and throws here what the work threw there
    public static void onDisplay(final Runnable work) throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        // Only RuntimeExceptions are carried back. The finally counts down either way, so await
        // returns even after a throw.
        final RuntimeException[] thrown = new RuntimeException[1];
        Display.getDisplay(midlet).callSerially(new Runnable() {
            public void run() {
                try {
                    work.run();
                } catch (RuntimeException e) {
                    thrown[0] = e;
                } finally {
                    done.countDown();
                }
            }
        });
        done.await();
        if (thrown[0] != null) {
            throw thrown[0];
        }
    }

    // A key as the phone sends it to the screen on show
    public static void key(int keyCode) {
        // Goes through the emulator's display, not the canvas, as a device key would.
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
    }
}
