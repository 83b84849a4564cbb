// Stand-in for the Moonglabs ad library (not the real one): no ad network.
// It answers on a thread of its own: with no app id adsReceivedError, otherwise
// a blank banner of the size asked for and a link on this machine.
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData implements Runnable {

    String appId;
    int width;
    int height;
    AddsResponce responce;

    public GetAddsData(MIDlet midlet, String appId, int width, int height, AddsResponce responce, String store, String flag) {
        this.appId = appId;
        this.width = width;
        this.height = height;
        this.responce = responce;
    }

    public void getAdsBannerInThread() {
        new Thread(this).start();
    }

    public void run() {
        if (appId == null || appId.length() == 0) {
            responce.adsReceivedError(0);
            return;
        }
        Vector vector = new Vector();
        vector.addElement(Image.createImage(width, height));
        vector.addElement("http://localhost/");
        responce.adsReceived(vector);
    }
}
